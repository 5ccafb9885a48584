/*
 * Helpers shared by the screen tests: start an activity, drain the main looper so posted work
 * runs, poll for a condition, check that one screen handed over to another, tap list rows and make
 * solid-colour photos.
 */
package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** What the screen tests share. */
final class Screens {

    static <T extends Activity> T start(Class<T> screen) {
        // setup runs create, start and resume; idling afterwards lets work posted during those
        // callbacks run before the activity is returned.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for answers from another thread. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 15 seconds, idling between checks; once the deadline passes,
        // the assert fails the test.
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    /** Asserts that the activity started the screen and finished itself. */
    static Intent assertMovedTo(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next;
    }

    /** Taps an item that the list shows. */
    static void tap(AdapterView<?> list, int position) {
        idle();
        // Children are counted from the first row on screen, so position 4 with row 2 first on
        // screen is child 2.
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("item " + position + " is not shown", item != null && item.getWidth() > 0 && item.getHeight() > 0);
        list.performItemClick(item, position, position);
    }

    static Bitmap photo(int color) {
        Bitmap photo = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        return photo;
    }
}
