/*
 * onCreate reads the counts and the missed question ids and tables from the extras, fills the
 * score and the pass or fail line, and hides Retry when nothing was missed. On Retry, the two
 * lists are handed back to Test unchanged, which keeps them paired by index.
 */
package com.quiz.examendemanejodmvennewyork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Shows the score of an attempt and whether it passed. When questions were missed, Retry starts
 * Test again on just those question ids and their tables.
 */
public class TestResult extends AppCompatActivity implements View.OnClickListener {

    private String paper;
    private ArrayList<Integer> incorrectQuestionNumbers;
    private ArrayList<String> incorrectQuestionTables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);

        // Expects the extras that Test sends when an attempt ends.
        Bundle extras = getIntent().getExtras();
        paper = extras.getString("paper");
        incorrectQuestionNumbers = extras.getIntegerArrayList("incorrectQuestionNumbers");
        incorrectQuestionTables = extras.getStringArrayList("incorrectQuestionTables");
        int correctAnswers = extras.getInt("correctAnswers");
        int totalQuestions = extras.getInt("totalQuestions");

        TextView textScore = findViewById(R.id.textScore);
        // score is a format string that takes two ints; the tests read "Respuestas correctas: 15
        // de 20" for 15 of 20.
        textScore.setText(getResources().getString(R.string.score, correctAnswers, totalQuestions));
        TextView textResult = findViewById(R.id.textResult);
        // The pass mark is inclusive: with 16 required, 16 correct passes and 15 fails.
        textResult.setText(correctAnswers >= extras.getInt("correctAnswersRequired") ? R.string.passed : R.string.failed);

        Button btnRetry = findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(this);
        // The list must be present or this line throws; an empty list means no question was
        // missed, so there is nothing to retry.
        if (incorrectQuestionNumbers.isEmpty()) {
            btnRetry.setVisibility(View.GONE);
        }
    }

    /**
     * Both counts equal the number of missed questions: missing 5 gives a retry of 5 that passes
     * only at 5 of 5.
     */
    @Override
    public void onClick(View v) {
        // A retry asks every replayed question to be answered right.
        Intent intentTest = new Intent(getApplicationContext(), Test.class)
                .putExtra("paper", paper)
                .putExtra("title", getResources().getString(R.string.test_retry))
                .putExtra("attemptType", "retry")
                .putIntegerArrayListExtra("incorrectQuestionNumbers", incorrectQuestionNumbers)
                .putStringArrayListExtra("incorrectQuestionTables", incorrectQuestionTables)
                .putExtra("totalQuestions", incorrectQuestionNumbers.size())
                .putExtra("correctAnswersRequired", incorrectQuestionNumbers.size());
        // Finished, so that Back from the retry's own result returns to the test menu.
        finish();
        // finish only marks the screen to close, so the start that follows it still runs.
        startActivity(intentTest);
    }
}
