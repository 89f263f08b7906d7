/*
 * Turns a GameController into one semicolon-separated line, keyed by its game id, and back again.
 * A game gets its id from a counter in the same preferences file on its first save and keeps it,
 * so later saves overwrite that one entry. Loading rebuilds each controller from the stored level,
 * then overwrites its values, notes, time, hints and id.
 */
package com.soltevik.mfinity.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.soltevik.mfinity.game.model.Level;
import com.soltevik.mfinity.utils.Constants;
import com.soltevik.mfinity.utils.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps the games that were left unsolved, one line each in the app's own SharedPreferences:
 * type, difficulty, level, values, notes, time, hints used and when it was saved.
 */
public class GameStateManager {

    private static final String GAME = "game_";

    private final Context context;
    private final SharedPreferences saves;

    public GameStateManager(Context context, Settings settings) {
        this.context = context;
        saves = context.getSharedPreferences("saves", Context.MODE_PRIVATE);
    }

    public void saveGameState(GameController controller) {
        if (controller.gameID == 0) {
            // Id 0 means the game was never saved. The counter hands out 1, 2, 3 and so on, and
            // nothing here lowers it, so a deleted id is not handed out again.
            controller.gameID = saves.getInt(Constants.lastGameID, 0) + 1;
            saves.edit().putInt(Constants.lastGameID, controller.gameID).apply();
        }
        // Stamped on every save and used to sort the loaded list.
        controller.savedAt = System.currentTimeMillis();
        Level level = controller.getLevel();
        StringBuilder values = new StringBuilder();
        List<String> notes = new ArrayList<>();
        for (GameCell[] row : controller.cells) {
            for (GameCell cell : row) {
                // Values are single digits of at most 9, so the string has one character per cell,
                // read back with charAt.
                values.append(cell.value);
                notes.add(String.valueOf(cell.notes));
            }
        }
        // The field order must match the loader: type 0, difficulty 1, level id 2, puzzle 3,
        // solution 4, values 5, notes 6, time 7, hints 8, savedAt 9. Enums join as their names,
        // which valueOf reads back.
        saves.edit().putString(GAME + controller.gameID, TextUtils.join(";", new Object[]{
                level.getGameType(), level.getDifficulty(), level.getId(), level.getPuzzle(),
                level.getSolution(), values, TextUtils.join(",", notes), controller.time,
                controller.hintsUsed, controller.savedAt})).apply();
    }

    public void deleteGameState(GameController controller) {
        // A game that was never saved has id 0, so there is no entry to remove.
        saves.edit().remove(GAME + controller.gameID).apply();
    }

    /**
     * The saved games, newest first.
     */
    public List<GameController> loadGameStateInfo() {
        List<GameController> games = new ArrayList<>();
        for (String key : saves.getAll().keySet()) {
            // Skips any key that is not a saved game.
            if (!key.startsWith(GAME))
                continue;
            String[] fields = saves.getString(key, "").split(";");
            // The new controller marks givens from the saved puzzle. Values are overwritten after
            // that, so givens stay fixed while the player's entries come back.
            GameController controller = new GameController(context, new Level(Integer.parseInt(fields[2]),
                    GameType.valueOf(fields[0]), GameDifficulty.valueOf(fields[1]), fields[3], fields[4]));
            String[] notes = fields[6].split(",");
            for (int i = 0; i < notes.length; i++) {
                GameCell cell = controller.cells[i / controller.getSize()][i % controller.getSize()];
                cell.value = fields[5].charAt(i) - '0';
                cell.notes = Integer.parseInt(notes[i]);
            }
            // The id is the key's suffix, so game_12 gives 12.
            controller.gameID = Integer.parseInt(key.substring(GAME.length()));
            controller.time = Integer.parseInt(fields[7]);
            controller.hintsUsed = Integer.parseInt(fields[8]);
            controller.savedAt = Long.parseLong(fields[9]);
            games.add(controller);
        }
        Collections.sort(games, new Comparator<GameController>() {
            @Override
            public int compare(GameController a, GameController b) {
                // The reversed arguments sort by savedAt in descending order. Long.compare avoids
                // the overflow that subtracting timestamps could cause.
                return Long.compare(b.savedAt, a.savedAt);
            }
        });
        return games;
    }
}
