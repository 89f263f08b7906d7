package com.soltevik.mfinity.game;

import java.util.Arrays;
import java.util.List;

/**
 * The difficulties, in the order of the home pager's labels.
 */
public enum GameDifficulty {
    EASY, MODERATE, HARD;

    public static List<GameDifficulty> getValidDifficultyList() {
        return Arrays.asList(values());
    }
}
