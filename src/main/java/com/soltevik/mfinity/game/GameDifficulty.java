/*
 * Each difficulty paired with the string resource of its label.
 */
package com.soltevik.mfinity.game;

import com.soltevik.mfinity.sudoku.R;

import java.util.Arrays;
import java.util.List;

/**
 * The difficulties, in the order of the home pager's labels.
 */
public enum GameDifficulty {
    EASY(R.string.difficulty_easy),
    MODERATE(R.string.difficulty_moderate),
    HARD(R.string.difficulty_hard);

    private final int stringResID;

    GameDifficulty(int stringResID) {
        this.stringResID = stringResID;
    }

    public int getStringResID() {
        return stringResID;
    }

    /**
     * Returns all values in declaration order in a fixed-size list. HighScoreFragment shows one
     * row per entry in this order.
     */
    public static List<GameDifficulty> getValidDifficultyList() {
        return Arrays.asList(values());
    }
}
