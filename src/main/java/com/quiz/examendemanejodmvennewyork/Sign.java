/*
 * Shows one sign record at a time from the database table named by the incoming paper extra,
 * stepping through a shuffled order with Previous and Next. onCreate reads paper, title and
 * totalQuestions from the intent, prepares the database through ExternalDatabaseHelper, and builds
 * a shuffled list of ids from 1 to totalQuestions. fillAllFields maps the 1-based currentQuestion
 * to an id in that list, queries that row and fills the counter, image and description. onClick
 * moves currentQuestion within bounds and refills. Leaving the screen shows an interstitial ad
 * first when one is available.
 */
package com.quiz.examendemanejodmvennewyork;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quiz.examendemanejodmvennewyork.ads.AdManager;
import com.quiz.examendemanejodmvennewyork.database.ExternalDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class Sign extends AppCompatActivity implements View.OnClickListener {

    private ExternalDatabaseHelper externalDatabaseHelper;
    private SQLiteDatabase databaseOperations;
    private TextView textSignNo, textDescriptionShort;
    private Button btnPrevious, btnNext;
    /**
     * A 1-based position in questionNumbers, kept between 1 and totalQuestions by onClick.
     */
    private int currentQuestion = 1;
    private int totalQuestions;
    private ImageView imageSign;
    private RandomPaperUtility randomPaperUtility;
    /**
     * Index i holds the row _id shown at position i + 1.
     */
    private ArrayList<Integer> questionNumbers;
    private String paper = "", title = "";
    private String TABLE_NAME = "";
    private String imageFileName = "";

    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Assumes the caller supplied extras; SignChoice always sets all three keys.
        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");

        TABLE_NAME = paper;

        setTitle(title);

        textSignNo = findViewById(R.id.textSignNo);
        imageSign = findViewById(R.id.imageSign);
        textDescriptionShort = findViewById(R.id.textDescriptionShort);
        btnPrevious = findViewById(R.id.btnPrevious);
        btnNext = findViewById(R.id.btnNext);

        btnPrevious.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        externalDatabaseHelper = new ExternalDatabaseHelper(Sign.this);
        try {
            // A failure here is only printed; onCreate goes on, and fillAllFields still tries to
            // open the database.
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        randomPaperUtility = new RandomPaperUtility();
        // The order is shuffled once per creation, so it stays fixed while paging but changes each
        // time the screen is created.
        questionNumbers = randomPaperUtility.getSequenceOfQuestionNumbers(totalQuestions);

        fillAllFields();

        // Set up the ad container view and the AdView.
        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);

        AdManager.loadBanner(this, adView);
    }

    /**
     * The database is opened on every call and closed in finally, so no connection is held between
     * taps.
     */
    private void fillAllFields() {
        Cursor cursor = null;
        try {
            databaseOperations = externalDatabaseHelper.openDataBase();

            // Example: with questionNumbers [5, 9, 2], currentQuestion 2 reads index 1 and queries
            // row _id 9.
            String _id = String.valueOf(questionNumbers.get(currentQuestion-1));
            String selectQuery = "select * from " + TABLE_NAME + " where _id =" + _id;
            cursor = databaseOperations.rawQuery(selectQuery, null);
            cursor.moveToFirst();

            // The counter shows the position in the sequence, not the row id.
            textSignNo.setText((getResources().getString(R.string.sign)) + currentQuestion + getResources().getString(R.string.of) + totalQuestions);

            // Column 1 holds the image name; a null value hides the image with GONE, so it takes
            // no space.
            imageFileName = cursor.getString(1);
            if (imageFileName != null) {
                imageSign.setVisibility(View.VISIBLE);
                loadImage(imageFileName.toLowerCase());
            } else {
                imageSign.setVisibility(View.GONE);
            }

            // Column 2 holds the description and follows the same null rule.
            if (cursor.getString(2) != null) {
                textDescriptionShort.setVisibility(View.VISIBLE);
                textDescriptionShort.setText(cursor.getString(2));
            } else {
                textDescriptionShort.setVisibility(View.GONE);
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (externalDatabaseHelper != null) {
                externalDatabaseHelper.close();
            }
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // Next does nothing on the last item and Previous does nothing on the first, so
                // the index never leaves the list.
                if (currentQuestion < totalQuestions) {
                    currentQuestion++;
                    fillAllFields();
                }
                break;
            case R.id.btnPrevious:
                if (currentQuestion > 1) {
                    currentQuestion--;
                    fillAllFields();
                }
                break;
        }
    }
    void loadImage(String imageFileName) {

        // getIdentifier resolves "drawable/name" in this package; the caller lowercases the name
        // first because drawable resource names are lowercase.
        String iName = "drawable/" + imageFileName;
        int imageResID = getResources().getIdentifier(iName, null, getPackageName());
        imageSign = findViewById(R.id.imageSign);
        Drawable drawable = getResources().getDrawable(imageResID);

        imageSign.setImageDrawable(drawable);

    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown only when AdManager returns a non-null one; back navigation
        // happens either way.
        InterstitialAd interstitialAd = AdManager.getInterstitialAd();

        if (interstitialAd != null) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Sending the up arrow through onBackPressed means it also gets the interstitial step.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

}
