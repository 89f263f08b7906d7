/*
 * Robolectric tests of Google sign-in, the achievements screen and Application.loadAchievements,
 * run against the Play services stubs. signIn clicks Play, takes the sign-in screen that the click
 * started, and answers it as that screen would. It answers OK with the e-mail under
 * AccountManager.KEY_ACCOUNT_NAME, or cancelled with no data. The tests expect loadAchievements to
 * answer false right after sign-in and true only after a further Screens.idle.
 */
package com.soltevik.mfinity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.soltevik.mfinity.Screens;
import com.soltevik.mfinity.application.Application;
import com.soltevik.mfinity.sudoku.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

    /**
     * Play, then the sign-in screen's result: with the account's e-mail, or with none.
     */
    static void signIn(MainActivity home, String email) {
        home.findViewById(R.id.btnPlay).performClick();
        // getNextStartedActivityForResult takes the request off the queue, and receiveResult must
        // be given its intent to route the answer back.
        Intent signIn = shadowOf(home).getNextStartedActivityForResult().intent;
        Intent result = email == null ? null : new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email);
        // RESULT_CANCELED comes with null data, which the sign-in stub turns into status 12501.
        shadowOf(home).receiveResult(signIn, email == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        Screens.idle(100);
    }

    @Test
    public void aSignInResultWithAnAccountSignsIn() {
        MainActivity home = Screens.launch();
        signIn(home, "player@example.com");
        assertEquals("player@example.com", home.mSignedInAccount.getEmail());
        assertEquals("player@example.com", GoogleSignIn.getLastSignedInAccount(home).getEmail());
        // A second launch finds the remembered account without a new trip through the sign-in
        // screen.
        assertNotNull(Screens.launch().mSignedInAccount);
    }

    @Test
    public void aSignInResultWithoutOneShowsTheErrorsMessage() {
        MainActivity home = Screens.launch();
        signIn(home, null);
        assertNull(home.mSignedInAccount);
        // The dialog shows the failure's status code and message, joined by a colon and a space.
        assertEquals("12501: Sign-in was cancelled", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void achievementsOpenOnlyWhenSignedIn() {
        MainActivity home = Screens.launch();
        home.findViewById(R.id.btnAchievement).performClick();
        Screens.idle(100);
        // Without an account, the button starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        signIn(home, "player@example.com");
        home.findViewById(R.id.btnAchievement).performClick();
        Screens.idle(100);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void loadAchievementsAnswersForLockedListedIdsOnceLoaded() {
        MainActivity home = Screens.launch();
        Application app = (Application) home.getApplication();
        // False before any sign-in, and still false straight after it until the looper has run.
        assertFalse(app.loadAchievements(home, "good_start"));
        signIn(home, "player@example.com");
        assertFalse(app.loadAchievements(home, "good_start"));
        Screens.idle(100);
        // Once loaded, a served id gives true and an unknown one false; the stub serves every
        // achievement as revealed, not unlocked.
        assertTrue(app.loadAchievements(home, "GOOD_START"));
        assertFalse(app.loadAchievements(home, "no_such_achievement"));
    }

    @Test
    public void aFailedAchievementLoadLeavesThemUnloaded() throws Exception {
        MainActivity home = Screens.launch();
        Application app = (Application) home.getApplication();
        signIn(home, "player@example.com");
        // The private client is swapped by reflection after sign-in, so later loads go through
        // this one, whose task fails with an IOException.
        Field client = Application.class.getDeclaredField("mAchievementsClient");
        client.setAccessible(true);
        client.set(app, new AchievementsClient() {
            @Override
            public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
                return Tasks.forException(new IOException("offline"));
            }
        });
        assertFalse(app.loadAchievements(home, "good_start"));
        Screens.idle(100);
        // Still false after the failed load has had time to run, so a failure does not mark
        // achievements as loaded.
        assertFalse(app.loadAchievements(home, "good_start"));
    }
}
