/*
 * Turns a level's digit string into a grid of cells and applies the player's moves to it:
 * selection, values, notes, erasing and hints. Every cell edit goes through changed(). setValue
 * also clears matching notes in connected cells, then checks whether the board is full. A full
 * board with no conflicts marks the game solved and stops the timer, and from then on moves and
 * hints are refused. The hint count left lives in settings and is shared by all games, while
 * hintsUsed counts this game only. gameID, time, hintsUsed and savedAt are package-visible so that
 * GameStateManager can write and restore them.
 */
package com.soltevik.mfinity.game;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.soltevik.mfinity.game.listener.IGameErrorListener;
import com.soltevik.mfinity.game.listener.IGameSolvedListener;
import com.soltevik.mfinity.game.listener.IHighlightChangedListener;
import com.soltevik.mfinity.game.listener.IHintListener;
import com.soltevik.mfinity.game.listener.IModelChangedListener;
import com.soltevik.mfinity.game.listener.ITimerListener;
import com.soltevik.mfinity.game.model.Level;
import com.soltevik.mfinity.utils.Constants;
import com.soltevik.mfinity.utils.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The game of one level: the board, the selected cell, the timer and the hints. It tells its
 * listeners of every change.
 */
public class GameController {

    private final Context context;
    private final Level level;
    private final int size;
    /**
     * Indexed [row][col] and filled in row-major order. It is package-visible so GameStateManager
     * can read and restore values and notes.
     */
    final GameCell[][] cells;
    /**
     * -1 means no cell is selected. getSelectedCell tests only the row.
     */
    private int selectedRow = -1;
    private int selectedCol = -1;
    private boolean noteStatus;
    private boolean solved;
    /**
     * 0 until the first save assigns an id.
     */
    int gameID;
    int time;
    int hintsUsed;
    long savedAt;

    private IModelChangedListener modelChangedListener;
    private IHighlightChangedListener highlightChangedListener;
    private IHintListener hintListener;
    private ITimerListener timerListener;
    private IGameErrorListener gameErrorListener;
    private IGameSolvedListener gameSolvedListener;

    /**
     * Bound to the main looper, so ticks and the timer listener run on the UI thread.
     */
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Stops startTimer from queuing a second tick, which would count two seconds every second.
     */
    private boolean timerRunning;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            time++;
            if (timerListener != null)
                timerListener.onTick(time);
            // The tick reposts itself after counting, so it runs once a second until pauseTimer
            // removes it.
            timerHandler.postDelayed(this, 1000);
        }
    };

    public GameController(Context context, Level level) {
        this.context = context;
        this.level = level;
        size = level.getGameType().getSize();
        cells = new GameCell[size][size];
        // The puzzle is read one digit per cell. On a 9x9 board, i = 10 gives row 1, column 1.
        // Non-zero digits become givens. The string needs at least size*size characters.
        for (int i = 0; i < size * size; i++) {
            int value = level.getPuzzle().charAt(i) - '0';
            cells[i / size][i % size] = new GameCell(i / size, i % size, value, value != 0);
        }
    }

    public void setModelChangedListener(IModelChangedListener listener) {
        modelChangedListener = listener;
    }

    public void setHighlightChangedListener(IHighlightChangedListener listener) {
        highlightChangedListener = listener;
    }

    public void setHintListener(IHintListener listener) {
        hintListener = listener;
    }

    public void setTimerListener(ITimerListener listener) {
        timerListener = listener;
    }

    public void setGameErrorListener(IGameErrorListener listener) {
        gameErrorListener = listener;
    }

    public void setGameSolvedListener(IGameSolvedListener listener) {
        gameSolvedListener = listener;
    }

    public Level getLevel() {
        return level;
    }

    public int getSize() {
        return size;
    }

    public GameCell getCell(int row, int col) {
        return cells[row][col];
    }

    public GameCell getSelectedCell() {
        return selectedRow < 0 ? null : cells[selectedRow][selectedCol];
    }

    public int getTime() {
        return time;
    }

    public int getHintsUsed() {
        return hintsUsed;
    }

    public int getGameID() {
        return gameID;
    }

    public long getSavedAt() {
        return savedAt;
    }

    public boolean isSolved() {
        return solved;
    }

    public void setNoteStatus(boolean noteStatus) {
        this.noteStatus = noteStatus;
    }

    /**
     * There is no bounds check, so row and col must lie inside the board.
     */
    public void selectCell(int row, int col) {
        selectedRow = row;
        selectedCol = col;
        if (highlightChangedListener != null)
            highlightChangedListener.onHighlightChanged();
    }

    /**
     * A number key: sets the selected cell's value, or in notes mode toggles that note. Givens
     * don't change.
     */
    public void selectValue(int value) {
        GameCell cell = getSelectedCell();
        if (cell == null || cell.isFixed() || solved)
            return;
        if (noteStatus) {
            // XOR toggles the note: value 3 flips bit 8, so a second press removes it. The cell's
            // value is left as it is.
            cell.notes ^= 1 << value;
            changed(cell);
        } else {
            setValue(cell, value);
        }
    }

    /**
     * Clears the selected cell's value and notes.
     */
    public void deleteSelectedValue() {
        GameCell cell = getSelectedCell();
        if (cell == null || cell.isFixed() || solved)
            return;
        // Notes are cleared before setValue, so the single change report shows the cell fully
        // emptied.
        cell.notes = 0;
        setValue(cell, 0);
    }

    /**
     * Fills the selected cell from the solution and uses one of the hints left; false when there
     * is no cell to fill or no hint left.
     */
    public boolean useHint() {
        GameCell cell = getSelectedCell();
        // The count is read from settings before any check. It is saved minus one before the value
        // is set, so the hint is spent even if it fills the last cell and solves the game.
        int hintsLeft = getHintsLeft(context);
        if (cell == null || cell.isFixed() || solved || hintsLeft == 0)
            return false;
        Settings.saveStringValue(context, Constants.HINTCOUNT, String.valueOf(hintsLeft - 1));
        hintsUsed++;
        if (hintListener != null)
            hintListener.onHintUsed();
        // The solution uses the same row-major digit layout as the puzzle, so index row*size + col
        // picks this cell's answer.
        setValue(cell, level.getSolution().charAt(cell.getRow() * size + cell.getCol()) - '0');
        return true;
    }

    private void setValue(GameCell cell, int value) {
        cell.value = value;
        changed(cell);
        // Emptying a cell cannot complete the board, so note cleanup and the finish check are
        // skipped.
        if (value == 0)
            return;
        if (Settings.getBooleanValue(context, Constants.pref_automatic_note_deletion, true)) {
            // isConnected is true for the cell itself, so the cell's own note for this value is
            // cleared too. The default is on when the setting was never saved.
            for (GameCell[] row : cells) {
                for (GameCell other : row) {
                    if (isConnected(cell, other) && other.hasNote(value)) {
                        other.notes &= ~(1 << value);
                        changed(other);
                    }
                }
            }
        }
        checkFinished();
    }

    private void changed(GameCell cell) {
        if (modelChangedListener != null)
            modelChangedListener.onModelChange(cell);
    }

    private void checkFinished() {
        // Any empty cell means the board is not full, and nothing is reported.
        for (GameCell[] row : cells)
            for (GameCell cell : row)
                if (cell.value == 0)
                    return;
        List<CellConflict> conflicts = getConflicts();
        // Solving pauses the timer, and startTimer then refuses to restart it because solved is
        // set.
        if (conflicts.isEmpty()) {
            solved = true;
            pauseTimer();
            if (gameSolvedListener != null)
                gameSolvedListener.onSolved();
        } else if (gameErrorListener != null) {
            gameErrorListener.onGameFilledWithErrors(conflicts);
        }
    }

    /**
     * True for two cells in one row, column or box (a cell is connected to itself).
     */
    public boolean isConnected(GameCell a, GameCell b) {
        GameType type = level.getGameType();
        // On a 6x6 board, with boxes 2 high and 3 wide, cell (3,4) lies in box row 1 and box
        // column 1, the same box as (2,3).
        return a.getRow() == b.getRow() || a.getCol() == b.getCol()
                || (a.getRow() / type.getSectionHeight() == b.getRow() / type.getSectionHeight()
                && a.getCol() / type.getSectionWidth() == b.getCol() / type.getSectionWidth());
    }

    public List<CellConflict> getConflicts() {
        List<CellConflict> conflicts = new ArrayList<>();
        for (int i = 0; i < size * size; i++) {
            // j starts after i, so each pair is checked once and no conflict is listed twice. A
            // 9x9 board checks 81*80/2 = 3240 pairs.
            for (int j = i + 1; j < size * size; j++) {
                GameCell a = cells[i / size][i % size];
                GameCell b = cells[j / size][j % size];
                // b.value equals a non-zero a.value, so both cells are filled.
                if (a.value != 0 && a.value == b.value && isConnected(a, b))
                    conflicts.add(new CellConflict(a, b));
            }
        }
        return conflicts;
    }

    public void startTimer() {
        // There is no timer after solving, and at most one tick is ever queued.
        if (!timerRunning && !solved) {
            timerRunning = true;
            timerHandler.postDelayed(tick, 1000);
        }
    }

    public void resetTimer() {
        // Only zeroes the count. Listeners are not told, and a running timer keeps counting up
        // from 0.
        time = 0;
    }

    public void pauseTimer() {
        timerRunning = false;
        timerHandler.removeCallbacks(tick);
    }

    public static int getHintsLeft(Context context) {
        // Stored as a string; with no entry, the count is Constants.DefaultHints. A non-numeric
        // entry makes parseInt throw NumberFormatException.
        return Integer.parseInt(Settings.getStringValue(context, Constants.HINTCOUNT, String.valueOf(Constants.DefaultHints)));
    }

    /**
     * The settings key of the best time of a board type and difficulty.
     */
    public static String getBestTimeKey(GameType type, GameDifficulty difficulty) {
        // The key is the best-time prefix followed by the enum names, as in prefix_TYPE_9X9_EASY.
        return Constants.best_time + "_" + type.name() + "_" + difficulty.name();
    }

    public static String formatTime(int time) {
        // Minutes are not rolled into hours: 125 gives 02:05 and 3725 gives 62:05. Locale.US keeps
        // ASCII digits whatever the device locale.
        return String.format(Locale.US, "%02d:%02d", time / 60, time % 60);
    }
}
