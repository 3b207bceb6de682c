package com.quiz.examendemanejodmvennewyork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LearningSetTest {

    private static LearningSet open(int button) {
        LearningSetChoice choice = Robolectric.buildActivity(LearningSetChoice.class).setup().get();
        choice.findViewById(button).performClick();
        Intent intent = shadowOf(choice).getNextStartedActivity();
        return Robolectric.buildActivity(LearningSet.class, intent).setup().get();
    }

    /** The shown question, image and options are those of the row, with its answer in green. */
    private static void assertShowsRow(LearningSet set, String[] row) {
        assertNotNull(row);
        assertEquals(row[2] != null, set.findViewById(R.id.imageQuestion).getVisibility() == View.VISIBLE);
        for (int i = 0; i < 4; i++) {
            TextView option = set.findViewById(TestFlowTest.OPTIONS[i]);
            assertEquals(row[3 + i] != null, option.getVisibility() == View.VISIBLE);
            if (row[3 + i] != null) {
                assertEquals(row[3 + i], option.getText().toString());
                assertEquals(row[7].equals("abcd".substring(i, i + 1)) ? Color.GREEN : Color.WHITE, option.getCurrentTextColor());
            }
        }
    }

    private static String number(LearningSet set) {
        return ((TextView) set.findViewById(R.id.textQuestionNo)).getText().toString();
    }

    @Test
    public void everySetIsStudiedFromItsFirstQuestionToItsLast() {
        for (int n = 1; n <= 16; n++) {
            LearningSet set = open(TestFlowTest.id("btnLearningSet" + n));
            String table = set.getIntent().getStringExtra("paper");
            set.findViewById(R.id.btnPrevious).performClick();
            Set<String> ids = new HashSet<>();
            for (int q = 1; q <= 20; q++) {
                assertEquals("Pregunta " + q + " de 20", number(set));
                String[] row = TestFlowTest.shownRow(set, table);
                assertShowsRow(set, row);
                ids.add(row[0]);
                set.findViewById(R.id.btnNext).performClick();
            }
            assertEquals("Pregunta 20 de 20", number(set));
            assertEquals(20, ids.size());
        }
    }

    @Test
    public void randomSetDrawsEachQuestionFromATestTable() {
        LearningSet set = open(R.id.btnLearningSetRandom);
        for (int q = 1; q <= 20; q++) {
            String[] row = null;
            for (int t = 1; row == null && t <= 16; t++) {
                row = TestFlowTest.shownRow(set, "test_" + t);
            }
            assertShowsRow(set, row);
            set.findViewById(R.id.btnNext).performClick();
        }
    }
}
