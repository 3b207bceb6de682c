/*
 * createDataBase must run before openDataBase, which opens the copy read-only and keeps it in a
 * field that close shuts. Each open replaces that field, so close shuts only the most recent one.
 */
package com.quiz.examendemanejodmvennewyork.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gives access to the prebuilt question and sign database that ships in the assets. The file is
 * copied to the app's database path once and then opened from there.
 */
public class ExternalDatabaseHelper {

    private static final String DATABASE_NAME = "examen.db";

    private final Context context;
    private SQLiteDatabase database;

    public ExternalDatabaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Copies the database from the assets unless an earlier call has already done so.
     */
    public void createDataBase() throws IOException {
        File file = context.getDatabasePath(DATABASE_NAME);
        // Only existence is checked, so a file already at the path is kept whatever its contents.
        if (file.exists()) {
            return;
        }
        // On a fresh install the databases folder may not exist yet, and FileOutputStream would
        // fail without it.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DATABASE_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream, and the loop stops there; each pass copies at most
            // 8192 bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    public SQLiteDatabase openDataBase() {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }
}
