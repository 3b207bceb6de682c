/*
 * Shows a list of tappable entries, one for a random mix and sixteen for fixed papers, and each
 * tap starts Test for a new attempt. onClick turns the tapped view into a table name and a title
 * string, then passes them in an intent with a fixed length of 20 questions and a requirement of
 * 16 correct answers. The random entry passes "random", which makes Test choose a table for every
 * question. A banner ad is loaded into the layout's container in onCreate.
 */
package com.quiz.examendemanejodmvennewyork;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.quiz.examendemanejodmvennewyork.ads.AdManager;

public class TestChoice extends AppCompatActivity implements View.OnClickListener {
    /**
     * Text views used as buttons; all share this activity as their click listener, and onClick
     * tells them apart by view id.
     */
    private TextView btnTestRandom, btnTest1, btnTest2, btnTest3, btnTest4, btnTest5, btnTest6, btnTest7, btnTest8, btnTest9, btnTest10,
            btnTest11, btnTest12, btnTest13, btnTest14, btnTest15, btnTest16;

    //Ads
    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_choice);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every id looked up here must exist in activity_test_choice, or the setOnClickListener
        // calls below would throw on a null view.
        btnTestRandom = findViewById(R.id.btnTestRandom);
        btnTest1 = findViewById(R.id.btnTest1);
        btnTest2 = findViewById(R.id.btnTest2);
        btnTest3 = findViewById(R.id.btnTest3);
        btnTest4 = findViewById(R.id.btnTest4);
        btnTest5 = findViewById(R.id.btnTest5);
        btnTest6 = findViewById(R.id.btnTest6);
        btnTest7 = findViewById(R.id.btnTest7);
        btnTest8 = findViewById(R.id.btnTest8);
        btnTest9 = findViewById(R.id.btnTest9);
        btnTest10 = findViewById(R.id.btnTest10);
        btnTest11 = findViewById(R.id.btnTest11);
        btnTest12 = findViewById(R.id.btnTest12);
        btnTest13 = findViewById(R.id.btnTest13);
        btnTest14 = findViewById(R.id.btnTest14);
        btnTest15 = findViewById(R.id.btnTest15);
        btnTest16 = findViewById(R.id.btnTest16);

        btnTestRandom.setOnClickListener(this);
        btnTest1.setOnClickListener(this);
        btnTest2.setOnClickListener(this);
        btnTest3.setOnClickListener(this);
        btnTest4.setOnClickListener(this);
        btnTest5.setOnClickListener(this);
        btnTest6.setOnClickListener(this);
        btnTest7.setOnClickListener(this);
        btnTest8.setOnClickListener(this);
        btnTest9.setOnClickListener(this);
        btnTest10.setOnClickListener(this);
        btnTest11.setOnClickListener(this);
        btnTest12.setOnClickListener(this);
        btnTest13.setOnClickListener(this);
        btnTest14.setOnClickListener(this);
        btnTest15.setOnClickListener(this);
        btnTest16.setOnClickListener(this);

        // Ads
        adContainerView = findViewById(R.id.ad_view_container);
        // The banner is created in code with the unit id from resources and attached before
        // AdManager loads it.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView);
    }

    @Override
    public void onClick(View view) {
        // paper and title stay empty only for a view id missing from the switch; every view
        // registered in onCreate has a case.
        Intent intentTest = new Intent();
        String paper = "";
        String title = "";

        switch (view.getId()) {
            case R.id.btnTestRandom:
                // The value random is not a table name; Test treats it as a request to draw a
                // table for each question.
                paper = "random";
                title = getResources().getString(R.string.test_random);
                break;

            case R.id.btnTest1:
                // Button number and table number differ, for example button 1 opens table test_4;
                // the table name sent here is what Test queries, while the title comes from the
                // matching string resource.
                paper = "test_4";
                title = getResources().getString(R.string.test_1);
                break;

            case R.id.btnTest2:
                paper = "test_16";
                title = getResources().getString(R.string.test_2);
                break;

            case R.id.btnTest3:
                paper = "test_6";
                title = getResources().getString(R.string.test_3);
                break;

            case R.id.btnTest4:
                paper = "test_1";
                title = getResources().getString(R.string.test_4);
                break;

            case R.id.btnTest5:
                paper = "test_11";
                title = getResources().getString(R.string.test_5);
                break;

            case R.id.btnTest6:
                paper = "test_12";
                title = getResources().getString(R.string.test_6);
                break;

            case R.id.btnTest7:
                paper = "test_13";
                title = getResources().getString(R.string.test_7);
                break;

            case R.id.btnTest8:
                paper = "test_14";
                title = getResources().getString(R.string.test_8);
                break;

            case R.id.btnTest9:
                paper = "test_10";
                title = getResources().getString(R.string.test_9);
                break;

            case R.id.btnTest10:
                paper = "test_8";
                title = getResources().getString(R.string.test_10);
                break;

            case R.id.btnTest11:
                paper = "test_15";
                title = getResources().getString(R.string.test_11);
                break;

            case R.id.btnTest12:
                paper = "test_5";
                title = getResources().getString(R.string.test_12);
                break;

            case R.id.btnTest13:
                paper = "test_7";
                title = getResources().getString(R.string.test_13);
                break;

            case R.id.btnTest14:
                paper = "test_9";
                title = getResources().getString(R.string.test_14);
                break;

            case R.id.btnTest15:
                paper = "test_3";
                title = getResources().getString(R.string.test_15);
                break;

            case R.id.btnTest16:
                paper = "test_2";
                title = getResources().getString(R.string.test_16);
                break;
        }
        // Test reads all five extras in onCreate, and attemptType new makes it draw a fresh
        // sequence of 20 question ids. correctAnswersRequired is passed on to TestResult; 16 of 20
        // is 80 percent.
        intentTest.setClass(getApplicationContext(), Test.class)
                .putExtra("paper", paper)
                .putExtra("title", title)
                .putExtra("attemptType", "new")
                .putExtra("totalQuestions", 20)
                .putExtra("correctAnswersRequired", 16);
        // This activity is not finished here, so it stays under Test on the back stack.
        startActivity(intentTest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow behaves like back and closes this screen.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
