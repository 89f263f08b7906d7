/*
 * Robolectric tests of starting a game and of the level store behind it. One test drives the home
 * screen's pickers and New Game button, then follows the started intent into GameActivity. The
 * others call WSDatabase directly: every type and difficulty must have levels, fewer cells must be
 * given as the difficulty rises, added levels must come back, and null arguments or missing levels
 * must raise IllegalArgumentException. JUnit builds a new instance per test, so each test gets its
 * own WSDatabase, which is closed after it.
 */
package com.soltevik.mfinity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.soltevik.mfinity.Screens;
import com.soltevik.mfinity.game.GameDifficulty;
import com.soltevik.mfinity.game.GameType;
import com.soltevik.mfinity.game.data.WSDatabase;
import com.soltevik.mfinity.game.model.Level;
import com.soltevik.mfinity.sudoku.R;
import com.soltevik.mfinity.utils.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

    WSDatabase database = new WSDatabase(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        database.close();
    }

    @Test
    public void newGameOpensTheChosenTypeAndDifficulty() {
        // From a fresh launch, the test expects one step right on the matrix picker and two on the
        // mode picker to land on TYPE_6X6 and HARD.
        MainActivity home = Screens.launch();
        home.binding.ivMatrixRight.performClick();
        home.binding.ivModeRight.performClick();
        home.binding.ivModeRight.performClick();
        home.findViewById(R.id.btnNewGame).performClick();
        Intent intent = shadowOf(home).peekNextStartedActivity();
        assertEquals("TYPE_6X6", intent.getStringExtra("gameType"));
        assertEquals("HARD", intent.getStringExtra("gameDifficulty"));
        assertEquals("TYPE_6X6", Settings.getStringValue(home, "lastChosenGameType", null));
        assertEquals("HARD", Settings.getStringValue(home, "lastChosenDifficulty", null));
        GameActivity game = Screens.next(GameActivity.class);
        assertEquals(GameType.TYPE_6X6, game.controller.getLevel().getGameType());
        // A 6x6 puzzle is stored as one character per cell: 6 * 6 = 36.
        assertEquals(36, game.controller.getLevel().getPuzzle().length());
    }

    @Test
    public void everyTypeAndDifficultyHasLevelsWithFewerGivensWhenHarder() {
        for (GameType type : GameType.getValidGameTypes()) {
            int givens = Integer.MAX_VALUE;
            for (GameDifficulty difficulty : GameDifficulty.getValidDifficultyList()) {
                List<Level> levels = database.getLevels(difficulty, type);
                assertTrue(levels.size() >= 2);
                int most = 0;
                for (Level level : levels) {
                    // Every solution must fill the whole grid, for example 16 characters when
                    // getSize() is 4.
                    assertEquals(type.getSize() * type.getSize(), level.getSolution().length());
                    // Givens are counted as the non-zero characters, so 0 marks an empty cell;
                    // most keeps the largest count among this difficulty's levels.
                    most = Math.max(most, level.getPuzzle().replace("0", "").length());
                }
                // Even the most generous level of a harder difficulty must give fewer cells than
                // the most generous level of the difficulty before it in getValidDifficultyList.
                assertTrue(most < givens);
                givens = most;
            }
            assertEquals(type, database.getLevel(GameDifficulty.EASY, type).getGameType());
        }
    }

    @Test
    public void addedLevelIsFoundAfter() {
        // Id 0 and a single given; the count below expects this puzzle exactly once, so it must
        // not already be stored.
        Level level = new Level(0, GameType.TYPE_4X4, GameDifficulty.EASY, "1000000000000000", "1234341221434321");
        assertTrue(database.addLevel(level) > 0);
        int found = 0;
        for (Level each : database.getLevels(GameDifficulty.EASY, GameType.TYPE_4X4))
            if (each.getPuzzle().equals("1000000000000000"))
                found++;
        assertEquals(1, found);
    }

    @Test
    public void randomWordsAreTheCategorysPuzzles() {
        database.open();
        // The category is the lower-case type name; the test expects nine 16-character puzzles,
        // and an empty array for an unknown category.
        String[] words = database.getRandomWords("type_4x4");
        assertEquals(9, words.length);
        for (String word : words)
            assertEquals(16, word.length());
        assertEquals(0, database.getRandomWords("none").length);
    }

    @Test
    public void nullArgumentsAndMissingLevelsAreRefused() {
        // Arrays.asList(null, EASY) checks that a null type is refused whether or not the
        // difficulty is also null.
        for (GameDifficulty difficulty : Arrays.asList(null, GameDifficulty.EASY)) {
            try {
                database.getLevels(difficulty, null);
                fail();
            } catch (IllegalArgumentException e) {
                assertEquals("Arguments may not be null", e.getMessage());
            }
        }
        // Removes every 9x9 level straight from the levels table, so getLevel has nothing to
        // return.
        database.getWritableDatabase().delete("levels", "level_gametype = ?", new String[]{"TYPE_9X9"});
        try {
            database.getLevel(GameDifficulty.HARD, GameType.TYPE_9X9);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("There is no level", e.getMessage());
        }
    }
}
