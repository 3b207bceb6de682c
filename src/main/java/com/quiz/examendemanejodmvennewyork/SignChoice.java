/*
 * Lists seven sign categories as buttons and opens Sign for the chosen one. One onClick maps each
 * button id to a title from string resources, a table key and that category's row count, then
 * sends the three as intent extras. A banner ad is built in code and loaded through AdManager.
 */
package com.quiz.examendemanejodmvennewyork;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.quiz.examendemanejodmvennewyork.ads.AdManager;

public class SignChoice extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each button id must exist in activity_sign_choice, and each one needs a case in onClick to
     * send anything but the defaults.
     */
    private Button btnSignsRegulatory, btnSignsWarning, btnSignsRailroad, btnSignsMotorist, btnSignsTrafficControl, btnSignsGuide, btnSignsPedestrianBicycle;


    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_choice);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnSignsRegulatory = findViewById(R.id.btnSignsRegulatory);

        btnSignsWarning = findViewById(R.id.btnSignsWarning);
        btnSignsRailroad = findViewById(R.id.btnSignsRailroad);
        btnSignsMotorist = findViewById(R.id.btnSignsMotorist);
        btnSignsTrafficControl = findViewById(R.id.btnSignsTrafficControl);
        btnSignsGuide = findViewById(R.id.btnSignsGuide);
        btnSignsPedestrianBicycle = findViewById(R.id.btnSignsPedestrianBicycle);

        // This activity is the listener for all seven buttons, so onClick tells them apart by id.
        btnSignsRegulatory.setOnClickListener(this);
        btnSignsWarning.setOnClickListener(this);
        btnSignsRailroad.setOnClickListener(this);
        btnSignsMotorist.setOnClickListener(this);
        btnSignsTrafficControl.setOnClickListener(this);
        btnSignsGuide.setOnClickListener(this);
        btnSignsPedestrianBicycle.setOnClickListener(this);

        // Set up the ad container view and the AdView.
        adContainerView = findViewById(R.id.ad_view_container);

        // The ad unit id is set before the view is attached and loaded, since a banner needs it to
        // load.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);

        AdManager.loadBanner(this, adView);
    }

    @Override
    public void onClick(View v) {
        Intent intentNew = new Intent();
        // 20 is only the fallback for an id with no case; every listed category replaces it.
        int totalQuestions = 20;
        String title = "";
        String paper = "";
        switch (v.getId()) {
            // totalQuestions sets the range of row ids Sign queries: regulatory sends 29, so Sign
            // shuffles ids 1 to 29 from regulatory_signs. Each count must match the rows in its
            // table.
            case R.id.btnSignsRegulatory:
                title = getResources().getString(R.string.signs_regulatory);
                paper = "regulatory_signs";
                totalQuestions = 29;
                break;
            case R.id.btnSignsWarning:
                title = getResources().getString(R.string.signs_warning);
                paper = "warning_signs";
                totalQuestions = 47;
                break;
            case R.id.btnSignsRailroad:
                title = getResources().getString(R.string.signs_railroad_lightrail_transit);
                paper = "railroad_lightrail_transit_signs";
                totalQuestions = 15;
                break;
            case R.id.btnSignsMotorist:
                title = getResources().getString(R.string.signs_motorist_recreation);
                paper = "motorist_recreation_signs";
                totalQuestions = 31;
                break;
            case R.id.btnSignsTrafficControl:
                title = getResources().getString(R.string.signs_traffic_control);
                paper = "trafficcontrol_signs";
                totalQuestions = 11;
                break;
            case R.id.btnSignsGuide:
                title = getResources().getString(R.string.signs_guide);
                paper = "guide_signs";
                totalQuestions = 19;
                break;
            case R.id.btnSignsPedestrianBicycle:
                title = getResources().getString(R.string.signs_pedestrian_bicycle);
                paper = "pedestrian_bicycle_signs";
                totalQuestions = 24;
                break;

        }

        // The keys "paper", "title" and "totalQuestions" are the ones Sign reads in its onCreate.
        intentNew.setClass(getApplicationContext(), Sign.class).putExtra("paper", paper).putExtra("title", title).putExtra("totalQuestions", totalQuestions);
        startActivity(intentNew);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up behaves like back; the superclass result is still returned.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * No menu is inflated, so the action bar shows only the up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }
}
