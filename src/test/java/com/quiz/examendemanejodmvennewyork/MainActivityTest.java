/*
 * MainActivity is started from the package's launch intent, so the manifest's launcher entry is
 * tested too. The test then clicks each button and checks which menu opens and that the menu put
 * one banner into its ad container.
 */
package com.quiz.examendemanejodmvennewyork;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheThreeMenus() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity main = Screens.start(launch);

        int[] buttons = {R.id.btnLearningSets, R.id.btnTests, R.id.btnSigns};
        Class<?>[] menus = {LearningSetChoice.class, TestChoice.class, SignChoice.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Each next consumes the intent just started, so every click is checked on its own
            // while main stays the same activity.
            Activity menu = Screens.next(main);
            assertEquals(menus[i], menu.getClass());
            assertEquals(1, ((android.view.ViewGroup) menu.findViewById(R.id.ad_view_container)).getChildCount());
        }
    }
}
