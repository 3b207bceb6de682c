/*
 * onCreate reads the extras, copies the bundled database into place if needed, asks
 * RandomPaperUtility for an order of question ids and shows the first. Next and Previous move
 * currentQuestion and call fillAllFields again, which queries one row by id and fills the question
 * text, the optional image and up to four options. The database is opened and closed for each
 * question, so no connection outlives a screen update. Leaving by Back or by Up shows the shared
 * interstitial from AdManager when one exists.
 */
package com.quiz.examendemanejodmvennewyork;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

/**
 * Shows the questions of one table one at a time in shuffled order, each with its right answer
 * marked, for study. The table name comes from the "paper" extra; for "random" every question
 * comes from a table drawn anew, as in Test.
 */
public class LearningSet extends AppCompatActivity implements View.OnClickListener {

    private ExternalDatabaseHelper externalDatabaseHelper;
    private TextView textQuestionNo, textQuestion;
    private TextView[] textOptions;
    private ImageView imageQuestion;
    /**
     * A 1-based position into questionNumbers, kept between 1 and totalQuestions.
     */
    private int currentQuestion = 1;
    private int totalQuestions;
    private RandomPaperUtility randomPaperUtility;
    private ArrayList<Integer> questionNumbers;
    /**
     * paper is the table asked for, or "random"; TABLE_NAME is the table actually queried, equal
     * to paper except when paper is "random", where fillAllFields replaces it on every call.
     */
    private String paper = "", TABLE_NAME = "";

    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_set);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Expects the paper, title and totalQuestions extras that LearningSetChoice sends.
        paper = getIntent().getExtras().getString("paper");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        TABLE_NAME = paper;

        setTitle(getIntent().getExtras().getString("title"));

        textQuestionNo = findViewById(R.id.textQuestionNo);
        textQuestion = findViewById(R.id.textQuestion);
        imageQuestion = findViewById(R.id.imageQuestion);
        textOptions = new TextView[]{findViewById(R.id.textOption1), findViewById(R.id.textOption2),
                findViewById(R.id.textOption3), findViewById(R.id.textOption4)};

        findViewById(R.id.btnPrevious).setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(this);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        try {
            // createDataBase copies the asset only when no file is at the path yet; an IOException
            // is only printed, so onCreate carries on.
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        randomPaperUtility = new RandomPaperUtility();
        // The result holds the ids 1 to totalQuestions in some order, and fillAllFields uses them
        // as _id values.
        questionNumbers = randomPaperUtility.getSequenceOfQuestionNumbers(totalQuestions);

        // This must come after the views and questionNumbers are set, because fillAllFields reads
        // both; it shows position 1.
        fillAllFields();

        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView);
    }

    /**
     * Shows question currentQuestion. The database is opened for each question and closed in
     * finally.
     */
    private void fillAllFields() {
        if (paper.equals("random")) {
            // A table is drawn each time a question is shown, so Previous followed by Next can
            // show a different question at the same position.
            TABLE_NAME = randomPaperUtility.getPaper();
        }

        Cursor cursor = null;
        // The _id comes from questionNumbers at index currentQuestion - 1: position 3 of a
        // sequence starting 7, 12, 4 queries _id 4.
        try {
            // Columns by position: 1 the question, 2 the image name or null, 3 to 6 the options a
            // to d (null when absent), 7 the answer letter.
            cursor = externalDatabaseHelper.openDataBase().rawQuery("select * from " + TABLE_NAME + " where _id = ?",
                    new String[]{String.valueOf(questionNumbers.get(currentQuestion - 1))});
            cursor.moveToFirst();

            // No spaces are added here, so they must be in the strings; the tests read "Pregunta 3
            // de 20" for position 3 of 20.
            textQuestionNo.setText(getResources().getString(R.string.question) + currentQuestion + getResources().getString(R.string.of) + totalQuestions);
            textQuestion.setText(cursor.getString(1));
            if (cursor.getString(2) != null) {
                imageQuestion.setVisibility(View.VISIBLE);
                // The stored name is lowercased and looked up as a drawable resource by name;
                // getIdentifier gives 0 when no drawable has that name.
                imageQuestion.setImageResource(getResources().getIdentifier("drawable/" + cursor.getString(2).toLowerCase(), null, getPackageName()));
            } else {
                imageQuestion.setVisibility(View.GONE);
            }

            String answer = cursor.getString(7);
            // Option i pairs with the letter 'a' + i. If the answer column holds "c", only the
            // third view (i = 2) is green and the others are white; an answer outside a to d
            // leaves all four white.
            for (int i = 0; i < textOptions.length; i++) {
                String option = cursor.getString(3 + i);
                textOptions[i].setVisibility(option != null ? View.VISIBLE : View.GONE);
                textOptions[i].setText(option);
                // The right answer is marked in green.
                textOptions[i].setTextColor(answer.equals(String.valueOf((char) ('a' + i))) ? Color.GREEN : Color.WHITE);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Runs in finally, so the database is closed even when reading a column throws.
            externalDatabaseHelper.close();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // Next stops at totalQuestions and Previous stops at 1; there is no wraparound,
                // and nothing is re-queried at either end.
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

    @Override
    public void onBackPressed() {
        InterstitialAd interstitialAd = AdManager.getInterstitialAd();
        // interstitialAd is null until some screen has called AdManager.loadBanner; this screen's
        // onCreate always has.
        if (interstitialAd != null) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up is routed through onBackPressed so the interstitial is shown there too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the action bar carries only the Up arrow.
        return true;
    }
}
