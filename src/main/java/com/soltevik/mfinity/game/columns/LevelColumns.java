/*
 * Maps between a levels-table row and a Level. getLevel reads a cursor row, and getValues builds
 * the values for an insert.
 */
package com.soltevik.mfinity.game.columns;

import android.content.ContentValues;
import android.database.Cursor;

import com.soltevik.mfinity.game.GameDifficulty;
import com.soltevik.mfinity.game.GameType;
import com.soltevik.mfinity.game.model.Level;

/**
 * Columns of the levels table. Difficulty and game type hold the enum names; category and word
 * repeat the game type and the puzzle for getRandomWords.
 */
public class LevelColumns {

    public static final String _ID = "_id";
    public static final String DIFFICULTY = "level_difficulty";
    public static final String GAMETYPE = "level_gametype";
    public static final String PUZZLE = "level_puzzle";
    public static final String SOLUTION = "level_solution";

    /**
     * The columns getLevel reads; category and word are not needed to rebuild a Level.
     */
    public static final String[] PROJECTION = {_ID, DIFFICULTY, GAMETYPE, PUZZLE, SOLUTION};

    public static Level getLevel(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException on a missing column. valueOf does
        // the same for a stored name that matches no enum constant.
        return new Level(cursor.getInt(cursor.getColumnIndexOrThrow(_ID)),
                GameType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(GAMETYPE))),
                GameDifficulty.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(DIFFICULTY))),
                cursor.getString(cursor.getColumnIndexOrThrow(PUZZLE)),
                cursor.getString(cursor.getColumnIndexOrThrow(SOLUTION)));
    }

    public static ContentValues getValues(Level level) {
        // _ID is not put, so these values never set the row id themselves.
        ContentValues values = new ContentValues();
        values.put(DIFFICULTY, level.getDifficulty().name());
        values.put(GAMETYPE, level.getGameType().name());
        values.put(PUZZLE, level.getPuzzle());
        values.put(SOLUTION, level.getSolution());
        values.put("category", level.getGameType().name());
        values.put("word", level.getPuzzle());
        return values;
    }
}
