/*
 * For each of the seven sign categories, Sign is opened from SignChoice and walked with Next from
 * the first sign to the last. The test checks the counter text, that every description and image
 * resource is distinct, that both ends stop, and that Back finishes the screen.
 */
package com.quiz.examendemanejodmvennewyork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

    @Test
    public void everySignOfEveryCategoryIsBrowsedBetweenTheEnds() throws Exception {
        int[] buttons = {R.id.btnSignsRegulatory, R.id.btnSignsWarning, R.id.btnSignsRailroad, R.id.btnSignsMotorist,
                R.id.btnSignsTrafficControl, R.id.btnSignsGuide, R.id.btnSignsPedestrianBicycle};
        for (int button : buttons) {
            SignChoice choice = Robolectric.buildActivity(SignChoice.class).setup().get();
            choice.findViewById(button).performClick();
            Sign sign = (Sign) Screens.next(choice);
            // The total comes from the intent the menu sent, so the loop runs once per sign in
            // that category.
            int total = sign.getIntent().getIntExtra("totalQuestions", 0);

            sign.findViewById(R.id.btnPrevious).performClick();
            Set<String> descriptions = new HashSet<>();
            Set<Integer> images = new HashSet<>();
            for (int n = 1; n <= total; n++) {
                assertEquals("Señal " + n + " de " + total, Screens.text(sign, R.id.textSignNo));
                descriptions.add(Screens.text(sign, R.id.textDescriptionShort));
                // getCreatedFromResId gives the resource the drawable was loaded from, so two
                // signs sharing an image would count once.
                images.add(shadowOf(((ImageView) sign.findViewById(R.id.imageSign)).getDrawable()).getCreatedFromResId());
                sign.findViewById(R.id.btnNext).performClick();
            }
            // Next at the last sign stays there; every row was shown once, each with its own image.
            assertEquals("Señal " + total + " de " + total, Screens.text(sign, R.id.textSignNo));
            assertEquals(total, descriptions.size());
            assertEquals(total, images.size());
            sign.findViewById(R.id.btnPrevious).performClick();
            assertEquals("Señal " + (total - 1) + " de " + total, Screens.text(sign, R.id.textSignNo));

            // Sign finishes on Back directly, with no dialog, unlike Test.
            sign.onBackPressed();
            assertTrue(sign.isFinishing());
        }
    }
}
