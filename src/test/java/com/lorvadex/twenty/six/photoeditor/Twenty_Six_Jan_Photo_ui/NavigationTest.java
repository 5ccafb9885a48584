/*
 * Checks the app's entry navigation under Robolectric. The launcher intent must resolve to the
 * main screen. From the main screen, tapping the start image must lead to the home screen and
 * pressing back must lead to the exit screen, and in both cases the main screen must finish.
 */
package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorvadex.twenty.six.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void launcherOpensMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Twenty_Six_Jan_Photo_MainActivity.class.getName(),
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
    }

    @Test
    public void mainStartReachesHomeAndBackReachesExit() {
        Twenty_Six_Jan_Photo_MainActivity main = Screens.start(Twenty_Six_Jan_Photo_MainActivity.class);
        main.findViewById(R.id.img_start).performClick();
        Screens.assertMovedTo(main, Twenty_Six_Jan_Photo_HomeActivity.class);

        // A fresh main screen is needed here because the first one is already finishing after the
        // tap.
        main = Screens.start(Twenty_Six_Jan_Photo_MainActivity.class);
        main.onBackPressed();
        Screens.assertMovedTo(main, Twenty_Six_Jan_Photo_ExitActivity.class);
    }
}
