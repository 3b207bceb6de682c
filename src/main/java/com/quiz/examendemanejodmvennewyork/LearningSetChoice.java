/*
 * Shows a menu of seventeen tappable text views (one random choice and sixteen numbered learning
 * sets) and opens LearningSet for the one tapped. onCreate makes this activity the click listener
 * of every view, so a single onClick routes all taps by view id. Each tap takes a display title
 * from string resources and a paper key, then sends both as intent extras with a fixed question
 * count of 20. A banner ad is also built in code and placed in a container from the layout.
 */
package com.quiz.examendemanejodmvennewyork;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.quiz.examendemanejodmvennewyork.ads.AdManager;

public class LearningSetChoice extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each field is looked up by a matching id in activity_learning_set_choice; a missing id gives
     * null, and the setOnClickListener call below would then throw.
     */
    private TextView btnLearningSetRandom, btnLearningSet1, btnLearningSet2, btnLearningSet3, btnLearningSet4, btnLearningSet5, btnLearningSet6, btnLearningSet7, btnLearningSet8, btnLearningSet9, btnLearningSet10, btnLearningSet11, btnLearningSet12, btnLearningSet13, btnLearningSet14, btnLearningSet15, btnLearningSet16;


    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_set_choice);
        // The up arrow enabled here is handled in onOptionsItemSelected, which treats it as a back
        // press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnLearningSetRandom = findViewById(R.id.btnLearningSetRandom);

        btnLearningSet1 = findViewById(R.id.btnLearningSet1);
        btnLearningSet2 = findViewById(R.id.btnLearningSet2);
        btnLearningSet3 = findViewById(R.id.btnLearningSet3);
        btnLearningSet4 = findViewById(R.id.btnLearningSet4);
        btnLearningSet5 = findViewById(R.id.btnLearningSet5);
        btnLearningSet6 = findViewById(R.id.btnLearningSet6);
        btnLearningSet7 = findViewById(R.id.btnLearningSet7);
        btnLearningSet8 = findViewById(R.id.btnLearningSet8);
        btnLearningSet9 = findViewById(R.id.btnLearningSet9);
        btnLearningSet10 = findViewById(R.id.btnLearningSet10);
        btnLearningSet11 = findViewById(R.id.btnLearningSet11);
        btnLearningSet12 = findViewById(R.id.btnLearningSet12);
        btnLearningSet13 = findViewById(R.id.btnLearningSet13);
        btnLearningSet14 = findViewById(R.id.btnLearningSet14);
        btnLearningSet15 = findViewById(R.id.btnLearningSet15);
        btnLearningSet16 = findViewById(R.id.btnLearningSet16);

        // Registering this activity on every view is what lets onClick see all taps; a view left
        // out here does nothing when tapped.
        btnLearningSetRandom.setOnClickListener(this);
        btnLearningSet1.setOnClickListener(this);
        btnLearningSet2.setOnClickListener(this);
        btnLearningSet3.setOnClickListener(this);
        btnLearningSet4.setOnClickListener(this);
        btnLearningSet5.setOnClickListener(this);
        btnLearningSet6.setOnClickListener(this);
        btnLearningSet7.setOnClickListener(this);
        btnLearningSet8.setOnClickListener(this);
        btnLearningSet9.setOnClickListener(this);
        btnLearningSet10.setOnClickListener(this);
        btnLearningSet11.setOnClickListener(this);
        btnLearningSet12.setOnClickListener(this);
        btnLearningSet13.setOnClickListener(this);
        btnLearningSet14.setOnClickListener(this);
        btnLearningSet15.setOnClickListener(this);
        btnLearningSet16.setOnClickListener(this);

        // Set up the ad container view and the AdView.
        adContainerView = findViewById(R.id.ad_view_container);

        // The AdView is built in code so its ad unit id can be set before it is attached and
        // before any load is requested, since a banner cannot load without one.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);

        // Loading is handed to AdManager, which receives both this activity and the view.
        AdManager.loadBanner(this, adView);
    }

    @Override
    public void onClick(View v) {
        // A new Intent is built on every tap, so extras from an earlier choice never carry over.
        Intent intentNew = new Intent();
        // Both start empty; a tapped id that matches no case still sends these empty strings.
        String title = "";
        String paper = "";
        switch (v.getId()) {
            // The random choice sends the literal key "random" rather than a test_N key.
            case R.id.btnLearningSetRandom:
                title = getResources().getString(R.string.learning_set_random);
                paper =  "random";
                break;
            // Set numbers do not follow test numbers: set 1 opens test_7, set 2 test_8 and set 14
            // test_1. This switch is the only place the pairing is kept, so adding or reordering
            // sets means editing these cases.
            case R.id.btnLearningSet1:
                title = getResources().getString(R.string.learning_set_1);
                paper =  "test_7";
                break;
            case R.id.btnLearningSet2:
                title = getResources().getString(R.string.learning_set_2);
                paper =  "test_8";
                break;
            case R.id.btnLearningSet3:
                title = getResources().getString(R.string.learning_set_3);
                paper =  "test_12";
                break;

            case R.id.btnLearningSet4:
                title = getResources().getString(R.string.learning_set_4);
                paper =  "test_13";
                break;

            case R.id.btnLearningSet5:
                title = getResources().getString(R.string.learning_set_5);
                paper =  "test_3";
                break;

            case R.id.btnLearningSet6:
                title = getResources().getString(R.string.learning_set_6);
                paper =  "test_14";
                break;

            case R.id.btnLearningSet7:
                title = getResources().getString(R.string.learning_set_7);
                paper =  "test_6";
                break;

            case R.id.btnLearningSet8:
                title = getResources().getString(R.string.learning_set_8);
                paper =  "test_4";
                break;

            case R.id.btnLearningSet9:
                title = getResources().getString(R.string.learning_set_9);
                paper =  "test_16";
                break;

            case R.id.btnLearningSet10:
                title = getResources().getString(R.string.learning_set_10);
                paper =  "test_9";
                break;

            case R.id.btnLearningSet11:
                title = getResources().getString(R.string.learning_set_11);
                paper =  "test_10";
                break;

            case R.id.btnLearningSet12:
                title = getResources().getString(R.string.learning_set_12);
                paper =  "test_5";
                break;

            case R.id.btnLearningSet13:
                title = getResources().getString(R.string.learning_set_13);
                paper =  "test_2";
                break;

            case R.id.btnLearningSet14:
                title = getResources().getString(R.string.learning_set_14);
                paper =  "test_1";
                break;

            case R.id.btnLearningSet15:
                title = getResources().getString(R.string.learning_set_15);
                paper =  "test_15";
                break;

            case R.id.btnLearningSet16:
                title = getResources().getString(R.string.learning_set_16);
                paper =  "test_11";
                break;

        }

        // Every choice sends 20 as totalQuestions, unlike SignChoice, which varies the count per
        // category. The extra keys "paper", "title" and "totalQuestions" must match the keys the
        // receiving activity reads.
        intentNew.setClass(getApplicationContext(),LearningSet.class).putExtra("paper",paper).putExtra("title",title).putExtra("totalQuestions",20);
        startActivity(intentNew);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Maps the up arrow to a back press; the superclass result is still returned for every
        // item.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true without inflating any menu, so the bar shows no items besides the up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

}
