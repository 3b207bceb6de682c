/*
 * Every test starts Test from a TestChoice button and drives it by clicking options and Next. It
 * then reads the TestResult that Test starts and, for retries, the Test that the result starts in
 * turn. take picks answers by looking up the shown question's row, so it works whatever order the
 * questions come in. The tests cover the score and pass line, retries of only the missed ids for
 * fixed and random papers, ending early, the 50/50 aid and the exit dialog.
 */
package com.quiz.examendemanejodmvennewyork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** A test from TestChoice to its result and retries, with 50/50 and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class TestFlowTest {

    private static Activity startTest() throws Exception {
        // btnTest1 opens test_4 with 20 questions and a pass mark of 16, as ChoiceTest checks.
        return startTest(R.id.btnTest1);
    }

    private static Activity startTest(int button) throws Exception {
        TestChoice choice = Robolectric.buildActivity(TestChoice.class).setup().get();
        choice.findViewById(button).performClick();
        return Screens.next(choice);
    }

    /** Answers the first right questions of test_4 well and the rest badly; returns the ids shown. */
    private static List<Integer> take(Activity test, int right, int total) {
        List<Integer> shown = new ArrayList<>();
        for (int q = 0; q < total; q++) {
            String[] row = Screens.shownRow(test, "test_4");
            // The answer letter becomes an index: "c" gives 2.
            int answer = row[7].charAt(0) - 'a';
            // Options a and b are always there, so (answer + 1) % 2 is a wrong one.
            test.findViewById(Screens.OPTIONS[q < right ? answer : (answer + 1) % 2]).performClick();
            // row[0] is the _id, kept so that the retry can be compared with the missed questions
            // by id.
            shown.add(Integer.valueOf(row[0]));
            // Next after the last answer ends the attempt, which the caller confirms with
            // isFinishing.
            test.findViewById(R.id.btnNext).performClick();
        }
        return shown;
    }

    @Test
    public void testEndsOnItsResultAndRetriesReplayOnlyTheMissed() throws Exception {
        Activity test = startTest();
        // 15 right fails against the 16 required; the last five questions shown are the missed
        // ones.
        List<Integer> missed = take(test, 15, 20).subList(15, 20);
        assertTrue(test.isFinishing());
        Activity result = Screens.next(test);
        assertEquals("Respuestas correctas: 15 de 20", Screens.text(result, R.id.textScore));
        assertEquals("No aprobado", Screens.text(result, R.id.textResult));

        result.findViewById(R.id.btnRetry).performClick();
        Activity retry = Screens.next(result);
        assertEquals("Repaso de preguntas falladas", retry.getTitle().toString());
        // 3 of 5 right leaves two ids, and the next result must list exactly the last two
        // replayed, in the order shown.
        List<Integer> replayed = take(retry, 3, 5);
        // Compared as sets because the retry may ask the missed ids in another order.
        assertEquals(new HashSet<>(missed), new HashSet<>(replayed));
        result = Screens.next(retry);
        assertEquals("Respuestas correctas: 3 de 5", Screens.text(result, R.id.textScore));
        assertEquals(replayed.subList(3, 5), result.getIntent().getIntegerArrayListExtra("incorrectQuestionNumbers"));

        result.findViewById(R.id.btnRetry).performClick();
        retry = Screens.next(result);
        // 2 of 2 passes, and with nothing missed the result hides Retry.
        take(retry, 2, 2);
        result = Screens.next(retry);
        assertEquals("Respuestas correctas: 2 de 2", Screens.text(result, R.id.textScore));
        assertEquals("¡Aprobado!", Screens.text(result, R.id.textResult));
        assertEquals(View.GONE, result.findViewById(R.id.btnRetry).getVisibility());
    }

    /** Skips all 20 questions with Next; returns the question texts shown. */
    private static List<String> skipAll(Activity test) {
        List<String> shown = new ArrayList<>();
        for (int q = 0; q < 20; q++) {
            shown.add(Screens.text(test, R.id.textQuestion));
            test.findViewById(R.id.btnNext).performClick();
        }
        return shown;
    }

    @Test
    public void retryOfARandomTestAsksTheQuestionsMissed() throws Exception {
        Activity test = startTest(R.id.btnTestRandom);
        // Pressing Next without choosing counts all 20 questions as missed.
        List<String> missed = skipAll(test);
        Activity result = Screens.next(test);
        result.findViewById(R.id.btnRetry).performClick();
        // Equal as lists, so the retry asks the same questions in the same order, even though a
        // random test draws a table for each question.
        assertEquals(missed, skipAll(Screens.next(result)));
    }

    @Test
    public void finishingEarlyCountsTheRestAsMissed() throws Exception {
        Activity test = startTest();
        List<Integer> answered = take(test, 2, 2);
        // Ending after two answers reports the 18 unseen questions as missed.
        test.findViewById(R.id.btnFinishTest).performClick();
        Intent result = shadowOf(test).getNextStartedActivity();
        assertEquals(2, result.getIntExtra("correctAnswers", -1));
        List<Integer> missed = result.getIntegerArrayListExtra("incorrectQuestionNumbers");
        assertEquals(18, missed.size());
        // A union of 20 distinct ids shows that the missed and answered lists together cover the
        // test with no overlap.
        HashSet<Integer> all = new HashSet<>(missed);
        all.addAll(answered);
        assertEquals(20, all.size());
    }

    @Test
    public void fiftyFiftyHidesWrongOptionsAndOffersTheAdAfterItsFreeUse() throws Exception {
        Activity test = startTest();
        TextView use5050 = test.findViewById(R.id.textUse5050);
        int uses = 0;
        for (int q = 0; q < 20; q++) {
            String[] row = Screens.shownRow(test, "test_4");
            // Column 5 is option c; when it is null the question has only two options and 50/50 is
            // hidden.
            if (row[5] == null) {
                assertEquals(View.GONE, use5050.getVisibility());
            } else {
                // The free use leaves none; the ad's grant (with no ad, given anyway) leaves one free use.
                assertEquals(uses % 2 == 0 ? "Usar 50/50" : "Ver un anuncio y usar 50/50", use5050.getText().toString());
                use5050.performClick();
                uses++;
                int visible = 0;
                for (int option : Screens.OPTIONS) {
                    visible += test.findViewById(option).getVisibility() == View.VISIBLE ? 1 : 0;
                }
                // Exactly two options remain, and the next check makes sure the right answer is
                // one of them.
                assertEquals(2, visible);
                assertEquals(View.VISIBLE, test.findViewById(Screens.OPTIONS[row[7].charAt(0) - 'a']).getVisibility());
            }
            test.findViewById(R.id.btnNext).performClick();
        }
        // More than two uses means the ad path was taken at least once and still granted a use.
        assertTrue(uses > 2);
    }

    @Test
    public void exitDialogStaysOnNoAndLeavesOnYes() throws Exception {
        Activity test = startTest();
        test.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle runs the queued main-looper work so that the dismissal takes effect before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(test.isFinishing());

        test.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taken together with the No case, this shows that only the positive button leaves the
        // test.
        assertTrue(test.isFinishing());
    }
}
