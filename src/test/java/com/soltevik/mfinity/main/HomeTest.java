/*
 * Covers the home screen and its start-up: arrow paging with dimmed ends, the splash screen
 * waiting while stopped, the exit dialog and the banner ad. It also checks two app helpers: the
 * test-device id and Symmetry's name lookup.
 */
package com.soltevik.mfinity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.soltevik.mfinity.Screens;
import com.soltevik.mfinity.application.Application;
import com.soltevik.mfinity.game.qqwing.Symmetry;
import com.soltevik.mfinity.sudoku.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void arrowsMoveTheirPagerAndDimAtTheEdge() {
        MainActivity home = Screens.launch();
        home.binding.ivMatrixRight.performClick();
        home.binding.ivMatrixRight.performClick();
        assertEquals(2, home.binding.viewPagerMatrix.getCurrentItem());
        assertEquals(0.5f, home.binding.ivMatrixRight.getAlpha(), 0);
        assertFalse(home.binding.ivMatrixRight.isEnabled());
        // Right then left returns the mode pager to slot 0, where only the left arrow is dimmed.
        home.binding.ivModeRight.performClick();
        home.binding.ivModeLeft.performClick();
        assertEquals(0, home.binding.viewPagerMode.getCurrentItem());
        assertEquals(0.5f, home.binding.ivModeLeft.getAlpha(), 0);
        assertEquals(1f, home.binding.ivModeRight.getAlpha(), 0);
    }

    @Test
    public void leavingTheSplashScreenHoldsHomeUntilItIsBack() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop();
        // While the splash screen is stopped, its two seconds pass without starting anything. Once
        // it is resumed, two more seconds start MainActivity.
        Screens.idle(2000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        splash.restart().resume();
        Screens.idle(2000);
        Screens.next(MainActivity.class);
    }

    @Test
    public void backAsksAndOnlyYesFinishes() {
        MainActivity home = Screens.launch();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.exit_message), ((TextView) dialog.findViewById(R.id.tvmessage)).getText().toString());
        // No only closes the dialog; Yes, on a new dialog, finishes the screen.
        dialog.findViewById(R.id.tvNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void bannerAdEndsUpInAdLayout() {
        MainActivity home = Screens.launch();
        Screens.idle(100);
        Application app = (Application) home.getApplication();
        assertTrue(app.isAdLoaded());
        assertEquals(1, home.binding.adLayout.getChildCount());
        View ad = home.binding.adLayout.getChildAt(0);
        // After more idle time the same single view stays, so the ad is not added again.
        Screens.idle(100);
        assertSame(ad, home.binding.adLayout.getChildAt(0));
    }

    @Test
    public void testDeviceIdIsTheMd5OfAndroidId() throws Exception {
        // Settings here is android.provider.Settings, not the app's class of the same name.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        byte[] md5 = MessageDigest.getInstance("MD5").digest("0123456789abcdef".getBytes());
        // BigInteger(1, ...) reads the digest as positive. %032X pads it to 32 uppercase hex
        // digits, restoring the leading zeros that BigInteger drops.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), Application.getTestDeviceId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void symmetryLooksUpNamesInAnyCase() {
        // Lookup ignores case, so rotate90 finds ROTATE90, while an unknown name or null gives
        // null.
        assertSame(Symmetry.ROTATE90, Symmetry.get("rotate90"));
        assertNull(Symmetry.get("spiral"));
        assertNull(Symmetry.get(null));
        assertEquals("Rotate180", Symmetry.ROTATE180.getName());
    }
}
