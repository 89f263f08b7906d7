/*
 * Robolectric tests of the settings screen reached from the home screen: its switches, the
 * language choice, the sound setting and the rate link. open launches home, clicks Settings, takes
 * the started SettingActivity and idles. KEYS and switches list the same seven settings in the
 * same order, so key i belongs to switch i.
 */
package com.soltevik.mfinity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.soltevik.mfinity.Screens;
import com.soltevik.mfinity.sudoku.R;
import com.soltevik.mfinity.utils.Settings;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static final String[] KEYS = {"pref_highlightInputError", "pref_timer_reset", "pref_highlight_vals",
            "pref_automatic_note_deletion", "pref_keep_screen_on", "pref_highlight_connected", "game_sound"};

    static SettingActivity open() {
        Screens.launch().findViewById(R.id.btnSetting).performClick();
        SettingActivity settings = Screens.next(SettingActivity.class);
        Screens.idle(500);
        return settings;
    }

    static SwitchButton[] switches(SettingActivity settings) {
        return new SwitchButton[]{settings.binding.switchInputError, settings.binding.switchTimerDeletion,
                settings.binding.switchSameValues, settings.binding.switchNoteDeletion,
                settings.binding.switchKeepScreenOn, settings.binding.switchConnectField,
                settings.binding.switchGameSound};
    }

    @Test
    public void eachToggleIsStoredUnderItsKeyAndShownSoOnReopening() {
        SettingActivity settings = open();
        for (SwitchButton button : switches(settings))
            button.toggle();
        Screens.idle(1000);
        for (String key : KEYS)
            assertFalse(key, Settings.getBooleanValue(settings, key, true));
        for (SwitchButton button : switches(open()))
            assertFalse(button.isChecked());
    }

    static ListView languages() {
        // The language dialog's content view holds the list as its first child.
        return (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void anotherLanguageIsStoredAndRestartsAtHomeInIt() {
        SettingActivity settings = open();
        settings.binding.layoutLanguage.performClick();
        // Picking item 0 only closes the dialog and starts no activity.
        languages().performItemClick(null, 0, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(settings).getNextStartedActivity());

        settings.binding.layoutLanguage.performClick();
        assertEquals("Deutsch", languages().getAdapter().getItem(1));
        // Picking Deutsch stores the code de and restarts at the home screen, which now shows
        // German text.
        languages().performItemClick(null, 1, 1);
        assertEquals("de", Settings.getStringValue(settings, "pref_key_language", null));
        MainActivity home = Screens.next(MainActivity.class);
        assertEquals("Neues Spiel", ((Button) home.findViewById(R.id.btnNewGame)).getText().toString());
    }

    @Test
    public void theSoundSwitchSilencesTheClicks() {
        // A one-element array, so that the listener lambda can change the count.
        final int[] played = {0};
        // Every data source gets empty media info so ShadowMediaPlayer can create players, and
        // each creation counts as one played click.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0]++);
        MainActivity home = Screens.launch();
        home.binding.ivModeRight.performClick();
        assertEquals(1, played[0]);
        // Turning game_sound off through Settings, with no settings screen open, is enough for the
        // next click to create no player.
        Settings.saveBooleanValue(home, "game_sound", false);
        home.binding.ivModeRight.performClick();
        assertEquals(1, played[0]);
    }

    @Test
    public void rateUsOpensTheStorePage() {
        SettingActivity settings = open();
        settings.binding.layoutRateUs.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store page named by the app's package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.soltevik.mfinity.sudoku", intent.getDataString());
    }
}
