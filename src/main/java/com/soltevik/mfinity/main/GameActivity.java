/*
 * Builds the board and keypad in code and registers itself as every listener of its
 * GameController, so each model or selection change redraws the whole board through refresh(). The
 * controller comes either from GameStateManager, matched by game id, or from NewLevelManager for
 * the type and difficulty in the intent. The timer runs only while the screen is resumed. onPause
 * stops it and saves the game unless it is solved, and onSolved records the best time and removes
 * the save. Settings decide whether a resumed game's clock restarts, whether the screen stays on,
 * and which highlights refresh draws.
 */
package com.soltevik.mfinity.main;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.soltevik.mfinity.game.CellConflict;
import com.soltevik.mfinity.game.GameCell;
import com.soltevik.mfinity.game.GameController;
import com.soltevik.mfinity.game.GameDifficulty;
import com.soltevik.mfinity.game.GameStateManager;
import com.soltevik.mfinity.game.GameType;
import com.soltevik.mfinity.game.controller.NewLevelManager;
import com.soltevik.mfinity.game.listener.IGameErrorListener;
import com.soltevik.mfinity.game.listener.IGameSolvedListener;
import com.soltevik.mfinity.game.listener.IHighlightChangedListener;
import com.soltevik.mfinity.game.listener.IHintListener;
import com.soltevik.mfinity.game.listener.IModelChangedListener;
import com.soltevik.mfinity.game.listener.ITimerListener;
import com.soltevik.mfinity.game.model.Level;
import com.soltevik.mfinity.sudoku.R;
import com.soltevik.mfinity.ui.view.WinDialog;
import com.soltevik.mfinity.utils.Constants;
import com.soltevik.mfinity.utils.Settings;
import com.soltevik.mfinity.utils.SoundPlayer;

import java.util.List;

/**
 * The game screen: the board, a key per value, erase, notes and hint. It starts a new level of
 * the type and difficulty in its extras, or a saved game when loadLevel is set.
 */
public class GameActivity extends BaseActivity implements IModelChangedListener, IHighlightChangedListener,
        IHintListener, ITimerListener, IGameErrorListener, IGameSolvedListener {

    /**
     * Set in onCreate before any view is built; every handler below relies on it.
     */
    GameController controller;
    GameStateManager gameStateManager;
    /**
     * Uses the same [row][col] layout as the controller's cells.
     */
    TextView[][] cellViews;
    TextView tvTimer;
    TextView tvHints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        gameStateManager = new GameStateManager(this, new Settings());
        if (getIntent().getBooleanExtra(Constants.loadLevel, false)) {
            int id = getIntent().getIntExtra(Constants.loadLevelID, 0);
            // Keeps the saved game whose id matches. Ids come from one counter, so at most one
            // entry matches.
            for (GameController saved : gameStateManager.loadGameStateInfo())
                if (saved.getGameID() == id)
                    controller = saved;
            // With the reset setting on, which is the default, a resumed game's clock starts again
            // from 0.
            if (Settings.getBooleanValue(this, Constants.pref_timer_reset, true))
                controller.resetTimer();
        } else {
            // The extras hold enum names, and a name that is missing or unknown makes valueOf
            // throw.
            GameType type = GameType.valueOf(getIntent().getStringExtra(Constants.gameType));
            GameDifficulty difficulty = GameDifficulty.valueOf(getIntent().getStringExtra(Constants.gameDifficulty));
            Level level = NewLevelManager.getInstance(this, new Settings()).loadLevel(type, difficulty);
            controller = new GameController(this, level);
        }
        // Listeners are attached before any view exists. No callback fires until a move, a tick
        // after onResume, or the direct calls at the end of onCreate.
        controller.setModelChangedListener(this);
        controller.setHighlightChangedListener(this);
        controller.setHintListener(this);
        controller.setTimerListener(this);
        controller.setGameErrorListener(this);
        controller.setGameSolvedListener(this);
        // Defaults to on when the setting was never saved.
        if (Settings.getBooleanValue(this, Constants.pref_keep_screen_on, true))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        tvTimer = findViewById(R.id.tvTimer);
        tvHints = findViewById(R.id.tvHints);
        buildBoard();
        LinearLayout keys = findViewById(R.id.keys);
        // Keys run from 1 to size, so a 6x6 board gets six keys.
        for (int value = 1; value <= controller.getSize(); value++) {
            // Copied into a final local so each click handler keeps its own value.
            final int key = value;
            Button button = new Button(this);
            button.setText(String.valueOf(key));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundPlayer.playSound(GameActivity.this, R.raw.click);
                    controller.selectValue(key);
                }
            });
            // Width 0 with weight 1 shares the row evenly among the keys.
            keys.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        findViewById(R.id.btnErase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playSound(GameActivity.this, R.raw.click);
                controller.deleteSelectedValue();
            }
        });
        ((ToggleButton) findViewById(R.id.btnNotes)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SoundPlayer.playSound(GameActivity.this, R.raw.click);
                // Only switches the mode; the next number key then toggles a note instead of
                // setting a value.
                controller.setNoteStatus(isChecked);
            }
        });
        findViewById(R.id.btnHint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playSound(GameActivity.this, R.raw.click);
                // Checks the count first so the player sees a message. useHint would otherwise
                // just return false without any sign.
                if (GameController.getHintsLeft(GameActivity.this) == 0)
                    Toast.makeText(GameActivity.this, R.string.no_hints, Toast.LENGTH_SHORT).show();
                else
                    controller.useHint();
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Draws the starting time, hints left and board once. Later updates arrive through the
        // listener callbacks.
        onTick(controller.getTime());
        onHintUsed();
        refresh();
    }

    /**
     * One text view a cell; the black board shows through the gaps, wider between boxes.
     */
    private void buildBoard() {
        LinearLayout board = findViewById(R.id.board);
        int size = controller.getSize();
        GameType type = controller.getLevel().getGameType();
        // Cells are square: the screen width over size, less 4 px for margins. A 1080 px screen on
        // 9x9 gives 1080/9 - 4 = 116 px.
        int cellSize = getResources().getDisplayMetrics().widthPixels / size - 4;
        cellViews = new TextView[size][size];
        for (int r = 0; r < size; r++) {
            LinearLayout row = new LinearLayout(this);
            for (int c = 0; c < size; c++) {
                final int cellRow = r;
                final int cellCol = c;
                TextView cell = new TextView(this);
                cell.setGravity(Gravity.CENTER);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.selectCell(cellRow, cellCol);
                    }
                });
                // Height is the fixed cell size; width 0 with weight 1 shares the row width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, cellSize, 1);
                // A 3 px left or top margin at each box edge and 1 px elsewhere, with the black
                // board showing through. On 9x9, columns 0, 3 and 6 get 3 px on the left.
                params.setMargins(c % type.getSectionWidth() == 0 ? 3 : 1, r % type.getSectionHeight() == 0 ? 3 : 1, 0, 0);
                row.addView(cell, params);
                cellViews[r][c] = cell;
            }
            board.addView(row);
        }
    }

    /**
     * Draws every cell: givens bold on grey, entries blue, notes small; shades the selection, its
     * row, column and box, the same values and the conflicts as the settings say.
     */
    void refresh() {
        GameCell selected = controller.getSelectedCell();
        boolean connected = Settings.getBooleanValue(this, Constants.pref_highlight_connected, true);
        boolean sameValues = Settings.getBooleanValue(this, Constants.pref_highlight_vals, true);
        boolean inputError = Settings.getBooleanValue(this, Constants.pref_highlightInputError, true);
        // Conflicts are computed once per redraw, not once per cell.
        List<CellConflict> conflicts = controller.getConflicts();
        for (int r = 0; r < controller.getSize(); r++) {
            for (int c = 0; c < controller.getSize(); c++) {
                GameCell cell = controller.getCell(r, c);
                TextView view = cellViews[r][c];
                // Later checks override earlier ones, so the order sets priority: selected, then
                // conflict, then same value, then connected, then plain.
                int color = cell.isFixed() ? R.color.given : R.color.board;
                if (selected != null && connected && controller.isConnected(selected, cell))
                    color = R.color.connected;
                if (selected != null && sameValues && cell.getValue() != 0 && cell.getValue() == selected.getValue())
                    color = R.color.same_value;
                if (inputError)
                    for (CellConflict conflict : conflicts)
                        if (conflict.getCell1() == cell || conflict.getCell2() == cell)
                            color = R.color.conflict;
                if (cell == selected)
                    color = R.color.selected;
                view.setBackgroundColor(getResources().getColor(color));
                view.setTypeface(null, cell.isFixed() ? Typeface.BOLD : Typeface.NORMAL);
                view.setTextColor(cell.isFixed() ? Color.BLACK : Color.BLUE);
                // A filled cell shows its value. An empty one lists its notes in order, so notes
                // 1, 4 and 7 show as 147 in small text.
                if (cell.getValue() != 0) {
                    view.setTextSize(20);
                    view.setText(String.valueOf(cell.getValue()));
                } else {
                    StringBuilder notes = new StringBuilder();
                    for (int value = 1; value <= controller.getSize(); value++)
                        if (cell.hasNote(value))
                            notes.append(value);
                    view.setTextSize(9);
                    view.setText(notes);
                }
            }
        }
    }

    @Override
    public void onModelChange(GameCell gameCell) {
        refresh();
    }

    @Override
    public void onHighlightChanged() {
        refresh();
    }

    @Override
    public void onHintUsed() {
        // Hints left come from settings and are shared across games, not taken from this
        // controller's count.
        tvHints.setText(getString(R.string.hints_left, GameController.getHintsLeft(this)));
    }

    @Override
    public void onTick(int time) {
        tvTimer.setText(GameController.formatTime(time));
    }

    @Override
    public void onGameFilledWithErrors(List<CellConflict> conflicts) {
        // Fires only when the last empty cell is filled while conflicts remain.
        Toast.makeText(this, getString(R.string.game_error, conflicts.size()), Toast.LENGTH_LONG).show();
    }

    /**
     * Keeps the best time of this type and difficulty, drops the saved game and shows the time,
     * the hints used and whether it is a new best.
     */
    @Override
    public void onSolved() {
        Level level = controller.getLevel();
        String key = GameController.getBestTimeKey(level.getGameType(), level.getDifficulty());
        String best = Settings.getStringValue(this, key, null);
        // The best time is stored as seconds in a string. Lower is better, and an equal time is
        // not a new best.
        boolean newBest = best == null || controller.getTime() < Integer.parseInt(best);
        if (newBest)
            Settings.saveStringValue(this, key, String.valueOf(controller.getTime()));
        // Removes the save now, so a solved game does not reappear among the saved games.
        gameStateManager.deleteGameState(controller);
        WinDialog dialog = new WinDialog(this, R.style.WinDialog,
                getString(R.string.win_time, GameController.formatTime(controller.getTime())),
                getString(R.string.win_hints, controller.getHintsUsed()),
                newBest ? getString(R.string.new_best_time) : "");
        // The dialog is built with its texts, and its layout is set before show.
        dialog.setContentView(R.layout.dialog_win);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(findViewById(R.id.adLayout));
        // startTimer ignores a solved game or one that is already ticking, so repeated resumes are
        // harmless.
        controller.startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        controller.pauseTimer();
        // A solved game was already deleted in onSolved, so it is not saved again. The first save
        // of a new game assigns its id.
        if (!controller.isSolved())
            gameStateManager.saveGameState(controller);
    }
}
