/*
 * Test helpers that drive activities on the main looper, where posted work runs only as idle moves
 * its clock. A screen opens only when next takes the intent that another screen started. launch
 * chains these for the normal start-up path. last keeps the controller of the screen opened most
 * recently, so tests can pause, stop or destroy it.
 */
package com.soltevik.mfinity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.soltevik.mfinity.main.MainActivity;
import com.soltevik.mfinity.main.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Runs the app as Android would: the launcher first, then each screen that the one before starts.
 */
public class Screens {

    /**
     * The screen last started by next(), to leave it.
     */
    public static ActivityController<? extends Activity> last;

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Starts the screen that was last asked for, as Android would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> type) {
        // Taking the intent removes it from Robolectric's queue, so each started screen is
        // consumed once; null means nothing was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("expected " + type.getSimpleName() + ", started: " + intent);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        last = controller;
        return controller.get();
    }

    /**
     * Starts SplashActivity and lets its two seconds pass.
     */
    public static MainActivity launch() {
        // Registers the Picasso content provider under this authority before any activity runs.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.soltevik.mfinity.sudoku.com.squareup.picasso");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        if (!splash.isFinishing())
            throw new AssertionError("the splash screen stays");
        return next(MainActivity.class);
    }
}
