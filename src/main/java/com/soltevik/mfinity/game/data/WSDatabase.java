/*
 * Reads and writes puzzle levels and category words in a SQLite database that SQLiteAssetHelper
 * copies from the app's assets. Level lookups filter the levels table by the names of the
 * difficulty and game type enums and turn each row into a Level through LevelColumns. getLevel
 * then picks one of the matches at random. The shared database field is set by open() or addLevel,
 * and getRandomWords relies on it already being set.
 */
package com.soltevik.mfinity.game.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.soltevik.mfinity.game.GameDifficulty;
import com.soltevik.mfinity.game.GameType;
import com.soltevik.mfinity.game.columns.LevelColumns;
import com.soltevik.mfinity.game.model.Level;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class WSDatabase extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "Database.db";
    private static final int DATABASE_VERSION = 1;

    private static final String category = "category";

    /**
     * Shared handle used by getRandomWords; only open() and addLevel assign it.
     */
    private SQLiteDatabase database;

    private Context context;

    private String selectedLangTable;

    public WSDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // setForcedUpgrade makes the helper replace the local database with the asset copy when
        // DATABASE_VERSION is raised, so rows added with addLevel do not survive a version bump.
        setForcedUpgrade();
        this.context = context;
    }

    public void open() {
        database = getReadableDatabase();
    }

    /**
     * Call open() first. The category is uppercased before matching, and ORDER BY random()
     * shuffles the rows in SQL, so each call can return a new order; no match gives an empty
     * array.
     */
    public String[] getRandomWords(String category) {
        Cursor cursor = database.rawQuery("SELECT * FROM levels WHERE category = ? ORDER BY random()", new String[]{category.toUpperCase()});
        cursor.moveToFirst();
        // The array is sized from the row count, so the loop fills exactly every slot.
        String[] words = new String[cursor.getCount()];
        int i = 0;

        while (!cursor.isAfterLast()) {

            words[i] = cursor.getString(cursor.getColumnIndex("word"));
            cursor.moveToNext();
            i++;
        }

        cursor.close();
        return words;
    }

    /**
     * Matches on difficulty.name() and gameType.name(), so the stored columns must hold the exact
     * enum constant names, such as the uppercase constant itself.
     */
    public List<Level> getLevels(GameDifficulty difficulty, GameType gameType) {
        if (difficulty == null || gameType == null)
            throw new IllegalArgumentException("Arguments may not be null");
        open();
        List<Level> levels = new LinkedList<>();

        // select all levels of this difficulty and game type from the db
        SQLiteDatabase db = this.getWritableDatabase();
        String[] selectionArgs = new String[]{difficulty.name(), gameType.name()};
        Cursor cursor = db.query("levels", LevelColumns.PROJECTION, "level_difficulty = ? AND level_gametype = ?", selectionArgs, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                levels.add(LevelColumns.getLevel(cursor));
            }
        }
        cursor.close();
        // Closing the helper also closes the handle held in database, so getRandomWords needs
        // another open() after this.
        close();
        return levels;
    }

    public Level getLevel(GameDifficulty difficulty, GameType gameType) {
        open();
        // select all levels of this difficulty from the db and then randomly select level from those
        List<Level> levels = getLevels(difficulty, gameType);

        // just return a random level
        if (levels.size() == 0)
            throw new IllegalArgumentException("There is no level");
        // With 3 matching levels, nextInt(3) yields 0, 1 or 2, each a valid index into the list.
        int i = new Random().nextInt(levels.size());
        close();
        return levels.get(i);
    }

    public long addLevel(Level level) {
        database = this.getWritableDatabase();
        // Returns the new row id, or -1 if the insert fails, as SQLiteDatabase.insert does.
        return database.insert("levels", null, LevelColumns.getValues(level));
    }

}
