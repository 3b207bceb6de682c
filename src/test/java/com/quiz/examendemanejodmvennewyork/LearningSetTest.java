/*
 * open clicks a LearningSetChoice button and starts the LearningSet it asked for, as the app
 * would. The tests then page with Next and compare each screen with the row that Screens.shownRow
 * finds by question text. One test walks all sixteen fixed sets from end to end; the other checks
 * that every random question exists in some test_ table.
 */
package com.quiz.examendemanejodmvennewyork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LearningSetTest {

    private static LearningSet open(int button) throws Exception {
        LearningSetChoice choice = Robolectric.buildActivity(LearningSetChoice.class).setup().get();
        choice.findViewById(button).performClick();
        return (LearningSet) Screens.next(choice);
    }

    /** The shown question, image and options are those of the row, with its answer in green. */
    private static void assertShowsRow(LearningSet set, String[] row) {
        assertNotNull(row);
        // The image is visible exactly when column 2 is non-null. Text and colour are compared
        // only for visible options, since hidden views may hold null text.
        assertEquals(row[2] != null, set.findViewById(R.id.imageQuestion).getVisibility() == View.VISIBLE);
        for (int i = 0; i < 4; i++) {
            TextView option = set.findViewById(Screens.OPTIONS[i]);
            assertEquals(row[3 + i] != null, option.getVisibility() == View.VISIBLE);
            if (row[3 + i] != null) {
                assertEquals(row[3 + i], option.getText().toString());
                // This matches LearningSet's rule: an answer of "b" makes only the second option
                // Color.GREEN.
                assertEquals(row[7].equals("abcd".substring(i, i + 1)) ? Color.GREEN : Color.WHITE, option.getCurrentTextColor());
            }
        }
    }

    @Test
    public void everySetIsStudiedFromItsFirstQuestionToItsLast() throws Exception {
        for (int n = 1; n <= 16; n++) {
            // The ids btnLearningSet1 to btnLearningSet16 are found by name, so a button missing
            // from the layout yields id 0 and the click fails.
            LearningSet set = open(RuntimeEnvironment.getApplication().getResources().getIdentifier(
                    "btnLearningSet" + n, "id", "com.quiz.examendemanejodmvennewyork"));
            String table = set.getIntent().getStringExtra("paper");
            // Previous on the first question must leave the position at 1, which the first check
            // in the loop confirms.
            set.findViewById(R.id.btnPrevious).performClick();
            Set<String> ids = new HashSet<>();
            for (int q = 1; q <= 20; q++) {
                assertEquals("Pregunta " + q + " de 20", Screens.text(set, R.id.textQuestionNo));
                String[] row = Screens.shownRow(set, table);
                assertShowsRow(set, row);
                // row[0] is the _id; 20 distinct ids after 20 steps show the order repeats no
                // question.
                ids.add(row[0]);
                set.findViewById(R.id.btnNext).performClick();
            }
            // The twentieth Next does nothing, so the counter stays at 20.
            assertEquals("Pregunta 20 de 20", Screens.text(set, R.id.textQuestionNo));
            assertEquals(20, ids.size());
        }
    }

    @Test
    public void randomSetDrawsEachQuestionFromATestTable() throws Exception {
        LearningSet set = open(R.id.btnLearningSetRandom);
        for (int q = 1; q <= 20; q++) {
            String[] row = null;
            // Tries test_1 to test_16 in turn until one holds the shown text; if none does, row
            // stays null and assertShowsRow fails.
            for (int t = 1; row == null && t <= 16; t++) {
                row = Screens.shownRow(set, "test_" + t);
            }
            assertShowsRow(set, row);
            set.findViewById(R.id.btnNext).performClick();
        }
    }
}
