/*
 * Checks the Continue path from end to end. With nothing saved, it shows a one-button notice. A
 * game left midway is saved, listed on LoadGameActivity and restored with its value, note and
 * time. leaveAndResume is shared by the two timer cases and returns the resumed screen.
 */
package com.soltevik.mfinity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soltevik.mfinity.Screens;
import com.soltevik.mfinity.game.GameStateManager;
import com.soltevik.mfinity.sudoku.R;
import com.soltevik.mfinity.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContinueTest {

    @Test
    public void withoutASavedGameContinueShowsANoticeWithOneOk() {
        MainActivity home = Screens.launch();
        home.findViewById(R.id.btnContinue).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.no_save_game), ((TextView) dialog.findViewById(R.id.tvmessage)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvNo).getVisibility());
        dialog.findViewById(R.id.tvYes).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Plays a few moves for two seconds, leaves, and picks the game from Continue's list.
     */
    static GameActivity leaveAndResume(boolean timerReset) {
        Settings.saveBooleanValue(RuntimeEnvironment.getApplication(), "pref_timer_reset", timerReset);
        GameActivity game = GameTest.open4x4();
        String puzzle = game.controller.getLevel().getPuzzle();
        // The puzzle is a 16-character row-major string with '0' for an empty cell. Index i is row
        // i / 4 and column i % 4, so index 6 is row 1, column 2.
        int first = puzzle.indexOf('0');
        int second = puzzle.indexOf('0', first + 1);
        GameTest.enter(game, first / 4, first % 4, 4);
        // Notes mode is switched on only before the second entry. The first cell therefore gets
        // the value 4, and the second gets only the note 3.
        game.findViewById(R.id.btnNotes).performClick();
        GameTest.enter(game, second / 4, second % 4, 3);
        Screens.idle(2000);
        // Destroying the game screen is what leaves a saved game behind for the next launch to
        // find.
        Screens.last.pause().stop().destroy();

        MainActivity home = Screens.launch();
        home.findViewById(R.id.btnContinue).performClick();
        ListView list = Screens.next(LoadGameActivity.class).findViewById(R.id.list);
        assertEquals(1, list.getCount());
        // Two seconds of looper time show as 00:02. The save date and time that follow vary, so
        // only the prefix is compared.
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("4 x 4  Easy  00:02  "));
        list.performItemClick(list.getChildAt(0), 0, 0);
        GameActivity resumed = Screens.next(GameActivity.class);
        assertEquals(puzzle, resumed.controller.getLevel().getPuzzle());
        assertEquals(4, resumed.controller.getCell(first / 4, first % 4).getValue());
        assertTrue(resumed.controller.getCell(second / 4, second % 4).hasNote(3));
        return resumed;
    }

    @Test
    public void aLeftGameComesBackWithItsCellsAndTime() {
        assertEquals(2, leaveAndResume(false).controller.getTime());
    }

    @Test
    public void theTimerSwitchRestartsTheTimeAndASolvedGameLeavesTheList() {
        GameActivity game = leaveAndResume(true);
        // With pref_timer_reset on, the restored game starts from 0 instead of the saved 2
        // seconds.
        assertEquals(0, game.controller.getTime());
        GameTest.solve(game);
        // Pausing after the solve is enough to drop the finished game from the saved list.
        Screens.last.pause();
        assertTrue(new GameStateManager(game, new Settings()).loadGameStateInfo().isEmpty());
    }
}
