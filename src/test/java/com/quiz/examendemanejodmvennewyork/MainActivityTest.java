package com.quiz.examendemanejodmvennewyork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheThreeMenus() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        int[] buttons = {R.id.btnLearningSets, R.id.btnTests, R.id.btnSigns};
        Class<?>[] menus = {LearningSetChoice.class, TestChoice.class, SignChoice.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(menus[i].getName(), opened.getComponent().getClassName());
            Activity menu = Robolectric.buildActivity(menus[i].asSubclass(Activity.class), opened).setup().get();
            assertEquals(1, ((android.view.ViewGroup) menu.findViewById(R.id.ad_view_container)).getChildCount());
        }
    }
}
