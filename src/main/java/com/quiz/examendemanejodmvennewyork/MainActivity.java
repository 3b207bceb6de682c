/*
 * Each of the three buttons starts its own menu screen with an explicit intent and no extras.
 * MainActivity keeps no state and is not finished, so Back from a menu returns here.
 */
package com.quiz.examendemanejodmvennewyork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: opens the menus of the learning sets, the tests and the signs.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btnLearningSets).setOnClickListener(this);
        findViewById(R.id.btnTests).setOnClickListener(this);
        findViewById(R.id.btnSigns).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three buttons registered in onCreate route here; any other id matches no case
        // and is ignored.
        switch (v.getId()) {
            case R.id.btnLearningSets:
                startActivity(new Intent(this, LearningSetChoice.class));
                break;
            case R.id.btnTests:
                startActivity(new Intent(this, TestChoice.class));
                break;
            case R.id.btnSigns:
                startActivity(new Intent(this, SignChoice.class));
                break;
        }
    }
}
