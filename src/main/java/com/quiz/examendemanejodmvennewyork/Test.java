/*
 * Runs a multiple-choice test screen. onCreate reads the paper, attempt type and question count
 * from the launching intent, builds parallel lists of question ids and table names, and calls
 * fillAllFields to load the first question from the bundled SQLite database. Option taps go to
 * checkAnswer, which scores and colours the choice, while Next and Finish either advance
 * currentQuestion or start TestResult with the score and the missed questions. The 50/50 helper
 * hides wrong options, and once its allowance is spent a rewarded video ad restores it. Back and
 * the up arrow both ask for confirmation before leaving.
 */
package com.quiz.examendemanejodmvennewyork;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.quiz.examendemanejodmvennewyork.ads.AdManager;
import com.quiz.examendemanejodmvennewyork.database.ExternalDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Runs one attempt at a paper, one question at a time, and passes the score and the missed
 * question ids, with the table of each, to TestResult. currentQuestion is 1-based, so the id of the
 * shown question is always questionNumbers.get(currentQuestion - 1), from table
 * questionTables.get(currentQuestion - 1).
 */
public class Test extends AppCompatActivity implements View.OnClickListener {
    /**
     * True once an option is tapped for the shown question; Next and Finish use it to count an
     * untouched question as missed, and fillAllFields resets it.
     */
    private boolean questionAttempted = false;
    private TextView textUse5050, textQuestionNo, textQuestion, textOption1, textOption2, textOption3, textOption4;
    private ImageView imageQuestion;
    private Button btnNext, btnFinishTest;
    private Intent intentPermitResult;
    /**
     * currentQuestion runs from 1 to totalQuestions, so list lookups use currentQuestion - 1;
     * correctAnswers can rise at most once per question because checkAnswer disables the options.
     */
    private int currentQuestion = 1, correctAnswers = 0;
    /**
     * Uses of the 50/50 helper left; it starts at one free use, use5050 lowers it, and a reward
     * sets it to 2 before use5050 spends one, leaving one more.
     */
    public int totalChances = 1;
    /**
     * Count of non-null option columns for the shown question; use5050 only acts when it is 3 or
     * 4.
     */
    private int totalOptions = 0;
    /**
     * TABLE_NAME is the table the next query reads; it equals paper except on a random paper,
     * where fillAllFields swaps it per question. answer and clickedOption hold a letter from a to
     * d.
     */
    private String paper = "", title = "", attemptType = "", TABLE_NAME = "", clickedOption = "", answer = "";
    private int totalQuestions, correctAnswersRequired;
    /**
     * Parallel lists: entry i of the numbers and entry i of the tables together identify one
     * missed or skipped question.
     */
    private ArrayList<Integer> incorrectQuestionNumbers = new ArrayList<>();
    /**
     * Ids of this attempt's questions in display order, with questionTables holding the table of
     * each at the same index.
     */
    private ArrayList<Integer> questionNumbers;
    private ArrayList<String> incorrectQuestionTables = new ArrayList<>();
    private ArrayList<String> questionTables;
    private RandomPaperUtility randomPaperUtility;
    private SQLiteDatabase databaseOperations;
    private ExternalDatabaseHelper externalDatabaseHelper;

    //Ads
    private AdView adView;
    private FrameLayout adContainerView;
    private RewardedVideoAd rewardedAd;

    /**
     * Picks which wrong option survives a 50/50.
     */
    private Random rand = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The launching intent must carry all five extras; TestChoice passes them for a new
        // attempt.
        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        attemptType = getIntent().getExtras().getString("attemptType");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        correctAnswersRequired = getIntent().getExtras().getInt("correctAnswersRequired");
        // Starts as the paper name; for a random paper fillAllFields replaces it with each
        // question's own table before querying.
        TABLE_NAME = paper;

        setTitle(title);

        intentPermitResult = new Intent();

        textQuestionNo = findViewById(R.id.textQuestionNo);
        textQuestion = findViewById(R.id.textQuestion);
        imageQuestion = findViewById(R.id.imageQuestion);
        textOption1 = findViewById(R.id.textOption1);
        textOption2 = findViewById(R.id.textOption2);
        textOption3 = findViewById(R.id.textOption3);
        textOption4 = findViewById(R.id.textOption4);
        textUse5050 = findViewById(R.id.textUse5050);
        btnNext = findViewById(R.id.btnNext);
        btnFinishTest = findViewById(R.id.btnFinishTest);

        textOption1.setOnClickListener(this);
        textOption2.setOnClickListener(this);
        textOption3.setOnClickListener(this);
        textOption4.setOnClickListener(this);
        textUse5050.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnFinishTest.setOnClickListener(this);

        //create DB if not exist
        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        // An IOException here is only logged, so the activity carries on and fillAllFields still
        // runs its query.
        try {
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        randomPaperUtility = new RandomPaperUtility();

        // "new" draws a fresh sequence of totalQuestions ids, and for "random" a table for each.
        // "retry" replays the ids missed last time, with their tables, which the caller passes in.
        // Any other value leaves questionNumbers null.
        if (attemptType.equals("new")) {
            //random question sequence for the paper in the whole test
            questionNumbers = randomPaperUtility.getSequenceOfQuestionNumbers(totalQuestions);
            questionTables = new ArrayList<>();
            for (int i = 0; i < totalQuestions; i++) {
                questionTables.add(paper.equals("random") ? randomPaperUtility.getPaper() : paper);
            }
        } else if (attemptType.equals("retry")) {
            // In a retry, totalQuestions from the extras must equal the size of these lists, since
            // every lookup indexes them by currentQuestion - 1.
            questionNumbers = getIntent().getExtras().getIntegerArrayList("incorrectQuestionNumbers");
            questionTables = getIntent().getExtras().getStringArrayList("incorrectQuestionTables");
        }

        // Loads question 1; questionNumbers and questionTables must already be set.
        fillAllFields();

        // Ads
        adContainerView = findViewById(R.id.ad_view_container);
        // The banner view is built in code and added to the layout's container before AdManager
        // loads it.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView);

        // Starts loading the rewarded ad now so one may be ready when the 50/50 allowance runs
        // out.
        createRewardedAd();
    }

    /**
     * Resets per-question state and views, then reads the row for the current id and fills the
     * screen. Columns are read by position: 1 the question text, 2 an optional image name, 3 to 6
     * options a to d, each hidden when null, and 7 the correct letter.
     */
    private void fillAllFields() {
        questionAttempted = false;
        totalOptions = 0;
        textOption1.setVisibility(View.VISIBLE);
        textOption2.setVisibility(View.VISIBLE);
        textOption3.setVisibility(View.VISIBLE);
        textOption4.setVisibility(View.VISIBLE);
        textUse5050.setVisibility(View.VISIBLE);
        // Colours and enabled state left by checkAnswer on the previous question are undone here.
        textOption1.setTextColor(Color.WHITE);
        textOption2.setTextColor(Color.WHITE);
        textOption3.setTextColor(Color.WHITE);
        textOption4.setTextColor(Color.WHITE);
        textOption1.setEnabled(true);
        textOption2.setEnabled(true);
        textOption3.setEnabled(true);
        textOption4.setEnabled(true);

        //if paper equal to random than genereate paper from other papers
        if (paper.equals("random")) {
            // Every question has its own table, so a random paper mixes questions from several
            // tables.
            TABLE_NAME = questionTables.get(currentQuestion - 1);
        }

        Cursor cursor = null;
        try {
            databaseOperations = externalDatabaseHelper.openDataBase();
            // moveToFirst expects the id to exist; the getString calls below read that first row.
            cursor = databaseOperations.rawQuery("select * from " + TABLE_NAME + " where _id =" + String.valueOf(questionNumbers.get(currentQuestion - 1)), null);
            cursor.moveToFirst();

            textQuestionNo.setText(getResources().getString(R.string.question) + (currentQuestion) + getResources().getString(R.string.of) + totalQuestions);
            textQuestion.setText(cursor.getString(1));
            if (cursor.getString(2) != null) {
                imageQuestion.setVisibility(View.VISIBLE);
                // The name is lower-cased before the drawable lookup, since Android resource names
                // are lower case.
                loadImage(cursor.getString(2).toLowerCase());
            } else {
                imageQuestion.setVisibility(View.GONE);
            }

            if (cursor.getString(3) != null) {
                textOption1.setText(cursor.getString(3));
                totalOptions++;
            } else {
                textOption1.setVisibility(View.GONE);
            }

            if (cursor.getString(4) != null) {
                textOption2.setText(cursor.getString(4));
                totalOptions++;
            } else {
                textOption2.setVisibility(View.GONE);
            }

            if (cursor.getString(5) != null) {
                textOption3.setText(cursor.getString(5));
                totalOptions++;
            } else {
                textOption3.setVisibility(View.GONE);
            }

            if (cursor.getString(6) != null) {
                textOption4.setText(cursor.getString(6));
                totalOptions++;
            } else {
                textOption4.setVisibility(View.GONE);
            }

            answer = cursor.getString(7);

            // The label tells the user whether the next 50/50 needs a rewarded ad.
            if (totalChances <= 0) {
                textUse5050.setText(R.string.use5050_watch_ad);
            } else {
                textUse5050.setText(R.string.use5050);
            }

            // With two or fewer options there is nothing to remove, and use5050 only handles three
            // or four.
            if (totalOptions <= 2) {
                textUse5050.setVisibility(View.GONE);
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
    public void onClick(View v) {
        // Option taps set a letter in the same form as the answer column; the 50/50 tap goes to
        // the ad once totalChances is used up.
        switch (v.getId()) {
            case R.id.textOption1:
                clickedOption = "a";
                checkAnswer();
                break;

            case R.id.textOption2:
                clickedOption = "b";
                checkAnswer();
                break;

            case R.id.textOption3:
                clickedOption = "c";
                checkAnswer();
                break;

            case R.id.textOption4:
                clickedOption = "d";
                checkAnswer();
                break;

            case R.id.textUse5050:
                if (totalChances <= 0) {
                    showRewardedAd();
                } else {
                    use5050();
                }
                break;

            case R.id.btnNext:
                // A question left untouched counts as missed; a wrong answer was already recorded
                // by checkAnswer, so it is not added twice.
                if (!questionAttempted) {
                    incorrectQuestionNumbers.add(questionNumbers.get(currentQuestion - 1));
                    incorrectQuestionTables.add(questionTables.get(currentQuestion - 1));
                }
                // On the last question Next behaves like finishing: the score and missed lists go
                // to TestResult.
                if (currentQuestion < totalQuestions) {
                    currentQuestion++;
                    fillAllFields();
                } else if (currentQuestion == totalQuestions) {
                    intentPermitResult.setClass(getApplicationContext(), TestResult.class)
                            .putExtra("paper", paper)
                            .putExtra("correctAnswers", correctAnswers)
                            .putExtra("attemptType", attemptType)
                            .putIntegerArrayListExtra("incorrectQuestionNumbers", incorrectQuestionNumbers)
                            .putStringArrayListExtra("incorrectQuestionTables", incorrectQuestionTables)
                            .putExtra("totalQuestions", totalQuestions)
                            .putExtra("correctAnswersRequired", correctAnswersRequired);
                    finish();
                    startActivity(intentPermitResult);
                }
                break;

            case R.id.btnFinishTest:
                // Same rule as Next: the current question is added only if no option was tapped.
                if (!questionAttempted) {
                    incorrectQuestionNumbers.add(questionNumbers.get(currentQuestion - 1));
                    incorrectQuestionTables.add(questionTables.get(currentQuestion - 1));
                }
                //append remaining questions as incorrect answer.
                for (int i = currentQuestion + 1; i <= totalQuestions; i++) {
                    incorrectQuestionNumbers.add(questionNumbers.get(i - 1));
                    incorrectQuestionTables.add(questionTables.get(i - 1));
                }
                intentPermitResult.setClass(getApplicationContext(), TestResult.class)
                        .putExtra("paper", paper)
                        .putExtra("correctAnswers", correctAnswers)
                        .putExtra("attemptType", attemptType)
                        .putIntegerArrayListExtra("incorrectQuestionNumbers", incorrectQuestionNumbers)
                        .putStringArrayListExtra("incorrectQuestionTables", incorrectQuestionTables)
                        .putExtra("totalQuestions", totalQuestions)
                        .putExtra("correctAnswersRequired", correctAnswersRequired);
                finish();
                startActivity(intentPermitResult);
                break;
        }
    }

    /**
     * Builds the list of letters to hide by removing the answer and one random other letter, so
     * whatever is left gets hidden. With four options and answer c: a,b,c,d minus c gives a,b,d;
     * if nextInt(3) returns 1, b is removed, so a and d are hidden and b and c stay.
     */
    private void use5050() {
        List<String> options = new ArrayList<>(Arrays.asList("a", "b", "c", "d"));
        // With three options the fourth slot, d, is treated as the empty one: removing index 3
        // leaves a,b,c, then the answer goes, and removing one of the two left keeps it visible,
        // leaving one letter to hide.
        if (totalOptions == 3) {
            options.remove(3);
            // answer is a String, so this calls remove(Object) and drops that letter, while the
            // int calls remove by position.
            options.remove(answer);
            options.remove(rand.nextInt(2));
        }
        if (totalOptions == 4) {
            options.remove(answer);
            options.remove(rand.nextInt(3));
        }

        if (options.contains("a")) {
            textOption1.setVisibility(View.GONE);
        }
        if (options.contains("b")) {
            textOption2.setVisibility(View.GONE);
        }
        if (options.contains("c")) {
            textOption3.setVisibility(View.GONE);
        }
        if (options.contains("d")) {
            textOption4.setVisibility(View.GONE);
        }
        // This decrement covers both the free use and the one granted by a reward.
        totalChances--;
        textUse5050.setVisibility(View.GONE);
    }

    /**
     * Runs once per question: all four options are disabled at the end, so a second tap cannot
     * raise correctAnswers or record a duplicate miss. The right option is always shown green; a
     * wrong pick is also shown red.
     */
    private void checkAnswer() {
        questionAttempted = true;
        if (clickedOption.equals(answer)) {
            correctAnswers++;
            if (answer.equals("a")) {
                textOption1.setTextColor(Color.GREEN);
            } else if (answer.equals("b")) {
                textOption2.setTextColor(Color.GREEN);
            } else if (answer.equals("c")) {
                textOption3.setTextColor(Color.GREEN);
            } else if (answer.equals("d")) {
                textOption4.setTextColor(Color.GREEN);
            }
        } else {
            incorrectQuestionNumbers.add(questionNumbers.get(currentQuestion - 1));
            incorrectQuestionTables.add(questionTables.get(currentQuestion - 1));
            if (answer.equals("a")) {
                textOption1.setTextColor(Color.GREEN);
            } else if (answer.equals("b")) {
                textOption2.setTextColor(Color.GREEN);
            } else if (answer.equals("c")) {
                textOption3.setTextColor(Color.GREEN);
            } else if (answer.equals("d")) {
                textOption4.setTextColor(Color.GREEN);
            }

            if (clickedOption.equals("a")) {
                textOption1.setTextColor(Color.RED);
            } else if (clickedOption.equals("b")) {
                textOption2.setTextColor(Color.RED);
            } else if (clickedOption.equals("c")) {
                textOption3.setTextColor(Color.RED);
            } else if (clickedOption.equals("d")) {
                textOption4.setTextColor(Color.RED);
            }
        }
        // The 50/50 is hidden once the question is answered.
        textUse5050.setVisibility(View.GONE);
        textOption1.setEnabled(false);
        textOption2.setEnabled(false);
        textOption3.setEnabled(false);
        textOption4.setEnabled(false);
    }

    /**
     * Looks up a drawable resource by name in this package; getIdentifier returns 0 when no
     * drawable has that name.
     */
    void loadImage(String imageName) {
        String uri = "drawable/" + imageName;
        int imageResource = getResources().getIdentifier(uri, null, getPackageName());
        imageQuestion = findViewById(R.id.imageQuestion);
        Drawable res = getResources().getDrawable(imageResource);
        imageQuestion.setImageDrawable(res);
    }

    /**
     * Back opens a confirmation dialog instead of leaving at once.
     */
    @Override
    public void onBackPressed() {
        exitApp();
    }

    private void exitApp() {
        AlertDialog.Builder exitDialogBox = new AlertDialog.Builder(this);

        exitDialogBox.setTitle(getResources().getString(R.string.exit_test));
        exitDialogBox.setMessage(getResources().getString(R.string.want_to_exit_test));

        exitDialogBox.setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //Show ad
                        InterstitialAd interstitialAd = AdManager.getInterstitialAd();
                        if (interstitialAd != null) {
                            interstitialAd.show();
                        }
                        // Calls the superclass back handling directly; calling onBackPressed here
                        // would reopen this dialog.
                        Test.super.onBackPressed();
                    }

                });

        exitDialogBox.setNegativeButton(getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        exitDialogBox.create();
        exitDialogBox.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow goes through onBackPressed so it also asks for confirmation.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Gets the shared rewarded-video instance and starts loading. The listener reloads after each
     * close so a later 50/50 request can find an ad, and grants the helper on reward.
     */
    private void createRewardedAd() {
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.loadAd(getResources().getString(R.string.rewarded_ad_unit_id_use_50_50), new AdRequest.Builder().build());
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                rewardedAd.loadAd(getResources().getString(R.string.rewarded_ad_unit_id_use_50_50), new AdRequest.Builder().build());
            }

            @Override
            public void onRewarded(RewardItem reward) {
                // Sets two chances because use5050 immediately spends one, leaving one for a later
                // question.
                totalChances = 2;
                use5050();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    private void showRewardedAd() {
        // isLoaded is checked so show is only called on a ready ad.
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            rewardedAd.show();
        } else {
            // no ad available: grant the 50/50 anyway
            totalChances = 2;
            use5050();
        }
    }

}
