/*
 * click builds one menu activity through its lifecycle under Robolectric, clicks a button, and
 * returns the intent the menu started without launching its target. Each test then checks the
 * target class and the extras that LearningSet, Test and Sign read in onCreate.
 */
package com.quiz.examendemanejodmvennewyork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each menu's switch: the screen, table, title and count that a button passes on. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceTest {

    /**
     * getNextStartedActivity removes the intent it returns, so on a fresh menu this is the one
     * started by the click.
     */
    private static Intent click(Class<? extends Activity> menu, int button) {
        Activity activity = Robolectric.buildActivity(menu).setup().get();
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void learningSetOneOpensTest7() {
        // The first learning set opens table test_7, not test_1, so button numbers and table
        // numbers differ.
        Intent intent = click(LearningSetChoice.class, R.id.btnLearningSet1);
        assertEquals(LearningSet.class.getName(), intent.getComponent().getClassName());
        assertEquals("test_7", intent.getStringExtra("paper"));
        assertEquals("Set de estudio 1", intent.getStringExtra("title"));
        assertEquals(20, intent.getIntExtra("totalQuestions", 0));
    }

    @Test
    public void testOneOpensTest4() {
        Intent intent = click(TestChoice.class, R.id.btnTest1);
        // Fully qualified because org.junit.Test is imported under the same simple name.
        assertEquals(com.quiz.examendemanejodmvennewyork.Test.class.getName(), intent.getComponent().getClassName());
        assertEquals("test_4", intent.getStringExtra("paper"));
        assertEquals("Examen 1", intent.getStringExtra("title"));
        assertEquals("new", intent.getStringExtra("attemptType"));
        assertEquals(20, intent.getIntExtra("totalQuestions", 0));
        // 16 of 20 must be right; TestResult compares this with >=.
        assertEquals(16, intent.getIntExtra("correctAnswersRequired", 0));
    }

    @Test
    public void warningSignsOpenWithTheirCount() {
        Intent intent = click(SignChoice.class, R.id.btnSignsWarning);
        assertEquals(Sign.class.getName(), intent.getComponent().getClassName());
        assertEquals("warning_signs", intent.getStringExtra("paper"));
        assertEquals("Señales de advertencia", intent.getStringExtra("title"));
        // The count varies by category; SignTest walks exactly this many signs.
        assertEquals(47, intent.getIntExtra("totalQuestions", 0));
    }
}
