/*
 * start turns an intent into a running activity by building the class it names with that intent,
 * and next applies start to the intent another activity last started. text and shownRow read the
 * screen back. shownRow matches on question text rather than id, so it finds a row only in the
 * table it is given, and it returns the first eight columns as strings.
 */
package com.quiz.examendemanejodmvennewyork;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.quiz.examendemanejodmvennewyork.database.ExternalDatabaseHelper;

import org.robolectric.Robolectric;

/** What the tests share: starting screens as the app starts them, and reading what they show. */
final class Screens {

    static final int[] OPTIONS = {R.id.textOption1, R.id.textOption2, R.id.textOption3, R.id.textOption4};

    private Screens() {
    }

    /** Starts and shows the activity that the intent names. */
    static Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the named class is not an Activity, so a wrong
        // target fails here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the activity that the given one started last, with its intent. */
    static Activity next(Activity from) throws Exception {
        // When the activity started nothing, the intent is null and start throws on getComponent.
        return start(shadowOf(from).getNextStartedActivity());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row of table that holds the shown question, its columns as the app reads them; null if none. */
    static String[] shownRow(Activity activity, String table) {
        String question = text(activity, R.id.textQuestion);
        // createDataBase is not called here, so this relies on the activity under test having
        // copied the file already.
        ExternalDatabaseHelper helper = new ExternalDatabaseHelper(activity);
        try (Cursor cursor = helper.openDataBase().rawQuery("select * from " + table + " where question = ?", new String[]{question})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The eight columns are the _id, the question, the image, options a to d and the
            // answer, in the positions LearningSet reads.
            String[] row = new String[8];
            for (int i = 0; i < row.length; i++) {
                row[i] = cursor.getString(i);
            }
            return row;
        } finally {
            helper.close();
        }
    }
}
