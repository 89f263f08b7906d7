/*
 * Each board type's side length and box shape. A 6x6 board has boxes 2 rows high and 3 columns
 * wide, six in all. For every type, size equals height times width.
 */
package com.soltevik.mfinity.game;

import com.soltevik.mfinity.sudoku.R;

import java.util.Arrays;
import java.util.List;

/**
 * The board types, in the order of the home pager's images and the high-score tabs.
 */
public enum GameType {
    TYPE_9X9(9, 3, 3, R.string.gametype_9x9),
    TYPE_6X6(6, 2, 3, R.string.gametype_6x6),
    TYPE_4X4(4, 2, 2, R.string.gametype_4x4);

    private final int size;
    private final int sectionHeight;
    private final int sectionWidth;
    private final int stringResID;

    GameType(int size, int sectionHeight, int sectionWidth, int stringResID) {
        this.size = size;
        this.sectionHeight = sectionHeight;
        this.sectionWidth = sectionWidth;
        this.stringResID = stringResID;
    }

    public int getSize() {
        return size;
    }

    public int getSectionHeight() {
        return sectionHeight;
    }

    public int getSectionWidth() {
        return sectionWidth;
    }

    public int getStringResID() {
        return stringResID;
    }

    /**
     * Declaration order in a fixed-size list. HighScoreFragment indexes it by its pos argument, so
     * reordering the constants changes what each tab shows.
     */
    public static List<GameType> getValidGameTypes() {
        return Arrays.asList(values());
    }
}
