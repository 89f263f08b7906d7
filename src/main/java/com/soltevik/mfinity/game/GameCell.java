/*
 * Holds the state that GameController edits directly. value and notes are package-visible so the
 * controller and GameStateManager can write them, while position and the given flag are final.
 */
package com.soltevik.mfinity.game;

/**
 * One cell of the board: its value (0 when empty), whether it is a given, and its notes as bits
 * (bit v set: note v).
 */
public class GameCell {

    private final int row;
    private final int col;
    private final boolean fixed;
    int value;
    int notes;

    public GameCell(int row, int col, int value, boolean fixed) {
        this.row = row;
        this.col = col;
        this.value = value;
        this.fixed = fixed;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    public int getValue() {
        return value;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean hasNote(int value) {
        // For value 3 this tests bit 8 (1 << 3). The bits for values 1 to 9 all fit in an int.
        return (notes & (1 << value)) != 0;
    }
}
