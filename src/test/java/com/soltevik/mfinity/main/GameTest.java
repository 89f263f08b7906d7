/*
 * Plays the 4x4 board through GameActivity's views and through a bare GameController. It checks
 * winning, fixed givens, conflicts, notes, hints, the full-but-wrong message and cell
 * highlighting. Screen tests start from the home screen via open4x4 and let game time pass with
 * Screens.idle. Controller tests use blank, whose empty board makes every cell editable and every
 * conflict predictable. open4x4, enter and solve are also used by ContinueTest and HighScoreTest.
 */
package com.soltevik.mfinity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevik.mfinity.Screens;
import com.soltevik.mfinity.game.CellConflict;
import com.soltevik.mfinity.game.GameCell;
import com.soltevik.mfinity.game.GameController;
import com.soltevik.mfinity.game.GameDifficulty;
import com.soltevik.mfinity.game.GameType;
import com.soltevik.mfinity.game.model.Level;
import com.soltevik.mfinity.sudoku.R;
import com.soltevik.mfinity.ui.view.WinDialog;
import com.soltevik.mfinity.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * A valid grid read in rows of four (1234, 3412, 2143, 4321), in which each row, column and
     * 2x2 box holds 1 to 4 once.
     */
    static final String SOLUTION = "1234341221434321";

    /**
     * A 4x4 game, opened from the home screen's New Game.
     */
    static GameActivity open4x4() {
        MainActivity home = Screens.launch();
        // Two right-arrow clicks move the size pager from slot 0 to slot 2, the last one, which
        // the high-score tabs label 4 x 4.
        home.binding.ivMatrixRight.performClick();
        home.binding.ivMatrixRight.performClick();
        home.findViewById(R.id.btnNewGame).performClick();
        return Screens.next(GameActivity.class);
    }

    /**
     * Clicks the cell, then the key of the value.
     */
    static void enter(GameActivity game, int row, int col, int value) {
        game.cellViews[row][col].performClick();
        ((LinearLayout) game.findViewById(R.id.keys)).getChildAt(value - 1).performClick();
    }

    static void solve(GameActivity game) {
        String solution = game.controller.getLevel().getSolution();
        // Fills only the empty cells, using the digit at the same index in the solution; charAt(i)
        // - '0' turns that character into its number.
        for (int i = 0; i < 16; i++)
            if (game.controller.getLevel().getPuzzle().charAt(i) == '0')
                enter(game, i / 4, i % 4, solution.charAt(i) - '0');
    }

    static GameController blank() {
        // Level id 0, an all-empty puzzle and SOLUTION. No screen is opened, so the controller is
        // driven directly.
        return new GameController(RuntimeEnvironment.getApplication(),
                new Level(0, GameType.TYPE_4X4, GameDifficulty.EASY, "0000000000000000", SOLUTION));
    }

    @Test
    public void aLevelPlayedToTheEndShowsTheWinDialog() {
        GameActivity game = open4x4();
        // Three seconds of looper time before the final move give the 00:03 shown on the win
        // dialog.
        Screens.idle(3000);
        solve(game);
        assertTrue(game.controller.isSolved());
        WinDialog dialog = (WinDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Time: 00:03", ((TextView) dialog.findViewById(R.id.win_time)).getText().toString());
        assertEquals("Hints used: 0", ((TextView) dialog.findViewById(R.id.win_hints)).getText().toString());
        assertEquals("A new best time!", ((TextView) dialog.findViewById(R.id.win_new_besttime)).getText().toString());
        // Two more seconds must leave the timer at 00:03, which shows it stopped at the win.
        Screens.idle(2000);
        assertEquals("00:03", ((TextView) game.findViewById(R.id.tvTimer)).getText().toString());
    }

    @Test
    public void givensDontChange() {
        GameActivity game = open4x4();
        // The first '1' in the puzzle is a given cell, so both the key and erase must leave it at
        // 1.
        int given = game.controller.getLevel().getPuzzle().indexOf('1');
        enter(game, given / 4, given % 4, 2);
        assertEquals(1, game.controller.getCell(given / 4, given % 4).getValue());
        game.findViewById(R.id.btnErase).performClick();
        assertEquals(1, game.controller.getCell(given / 4, given % 4).getValue());
    }

    @Test
    public void sameValueInRowColumnOrBoxConflicts() {
        GameController controller = blank();
        // Each cell shares exactly one unit with (0,0): (0,3) its row, (3,0) its column and (1,1)
        // its 2x2 box.
        int[][] others = {{0, 3}, {3, 0}, {1, 1}};
        controller.selectCell(0, 0);
        controller.selectValue(1);
        for (int i = 0; i < 3; i++) {
            controller.selectCell(others[i][0], others[i][1]);
            controller.selectValue(1);
            List<CellConflict> conflicts = controller.getConflicts();
            // Each new 1 adds exactly one conflict, with (0,0) as the first cell and the new cell
            // as the second, so the counts run 1, 2, 3.
            assertEquals(i + 1, conflicts.size());
            boolean paired = false;
            for (CellConflict conflict : conflicts)
                paired |= conflict.getCell1() == controller.getCell(0, 0) && conflict.getCell2() == controller.getSelectedCell();
            assertTrue(paired);
        }
        // (2,2) shares no row, column or box with any placed 1, so the count stays at 3.
        controller.selectCell(2, 2);
        controller.selectValue(1);
        assertEquals(3, controller.getConflicts().size());
    }

    @Test
    public void notesToggleAndAValueDeletesThemFromItsRowColumnAndBox() {
        GameController controller = blank();
        controller.setNoteStatus(true);
        int[][] noted = {{0, 3}, {3, 0}, {1, 1}, {3, 3}};
        for (int[] cell : noted) {
            controller.selectCell(cell[0], cell[1]);
            controller.selectValue(2);
            controller.selectValue(3);
        }
        // In notes mode a value toggles its note. (3,3) is still selected, so a second 3 removes
        // the note 3 it just gained.
        controller.selectValue(3);
        assertFalse(controller.getCell(3, 3).hasNote(3));
        controller.setNoteStatus(false);
        controller.selectCell(0, 0);
        // Placing 2 at (0,0) clears note 2 from the row, column and box cells. (3,3) shares none
        // of these and keeps it.
        controller.selectValue(2);
        for (int[] cell : noted)
            assertEquals(cell[0] == 3 && cell[1] == 3, controller.getCell(cell[0], cell[1]).hasNote(2));

        // The setting is read at each entry, so turning it off here makes the next value, 3 at
        // (0,0), leave note 3 at (0,3).
        Settings.saveBooleanValue(RuntimeEnvironment.getApplication(), "pref_automatic_note_deletion", false);
        controller.selectValue(3);
        assertTrue(controller.getCell(0, 3).hasNote(3));
    }

    @Test
    public void hintsFillFromTheSolutionUntilNoneAreLeft() {
        // The hint budget is kept as a string preference; one hint allows exactly one fill.
        Settings.saveStringValue(RuntimeEnvironment.getApplication(), "hint_count", "1");
        GameActivity game = open4x4();
        int empty = game.controller.getLevel().getPuzzle().indexOf('0');
        int next = game.controller.getLevel().getPuzzle().indexOf('0', empty + 1);
        game.cellViews[empty / 4][empty % 4].performClick();
        game.findViewById(R.id.btnHint).performClick();
        assertEquals(game.controller.getLevel().getSolution().charAt(empty) - '0', game.controller.getCell(empty / 4, empty % 4).getValue());
        assertEquals("Hints: 0", ((TextView) game.findViewById(R.id.tvHints)).getText().toString());
        game.cellViews[next / 4][next % 4].performClick();
        game.findViewById(R.id.btnHint).performClick();
        // The second hint is refused, so the cell stays empty (0) and the used count remains 1.
        assertEquals(0, game.controller.getCell(next / 4, next % 4).getValue());
        assertEquals("No hints left.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, game.controller.getHintsUsed());
    }

    @Test
    public void aFullWrongBoardBringsTheErrorMessage() {
        GameActivity game = open4x4();
        // Writing 1 into every empty cell fills the board but can never be valid, since each row
        // can hold only one 1.
        for (int i = 0; i < 16; i++)
            if (game.controller.getLevel().getPuzzle().charAt(i) == '0')
                enter(game, i / 4, i % 4, 1);
        assertFalse(game.controller.isSolved());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The board is full, but "));
        GameCell conflicting = game.controller.getConflicts().get(0).getCell1();
        assertEquals(color(game, R.color.conflict), color(game.cellViews[conflicting.getRow()][conflicting.getCol()]));
    }

    @Test
    public void highlightsFollowTheirSettings() {
        GameActivity game = open4x4();
        int empty = game.controller.getLevel().getPuzzle().indexOf('0');
        int row = empty / 4, col = empty % 4;
        game.cellViews[row][col].performClick();
        // (col + 2) % 4 always names another column of the same row; for example, column 3 gives
        // column 1.
        TextView sameRow = game.cellViews[row][(col + 2) % 4];
        assertEquals(color(game, R.color.selected), color(game.cellViews[row][col]));
        assertEquals(color(game, R.color.connected), color(sameRow));
        // The keep-screen-on flag is expected with settings at their defaults.
        assertTrue((game.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        Settings.saveBooleanValue(game, "pref_highlight_connected", false);
        // Clicking the cell again redraws the highlights under the new setting, so the row cell
        // falls back to its given color or plain board color.
        game.cellViews[row][col].performClick();
        assertEquals(color(game, game.controller.getCell(row, (col + 2) % 4).isFixed() ? R.color.given : R.color.board), color(sameRow));
    }

    static int color(GameActivity game, int colorId) {
        return game.getResources().getColor(colorId);
    }

    static int color(View view) {
        // Assumes the cell background is a ColorDrawable; any other drawable makes the cast throw.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
