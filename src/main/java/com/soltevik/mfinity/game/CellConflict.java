/*
 * An immutable pair of cells. getConflicts always sets cell1 to the earlier of the two cells in
 * row-major order.
 */
package com.soltevik.mfinity.game;

/**
 * Two cells with the same value in one row, column or box.
 */
public class CellConflict {

    private final GameCell cell1;
    private final GameCell cell2;

    public CellConflict(GameCell cell1, GameCell cell2) {
        this.cell1 = cell1;
        this.cell2 = cell2;
    }

    public GameCell getCell1() {
        return cell1;
    }

    public GameCell getCell2() {
        return cell2;
    }
}
