/*
 * An immutable holder filled by LevelColumns.getLevel or by GameStateManager, and read by
 * GameController to build the board.
 */
package com.soltevik.mfinity.game.model;

import com.soltevik.mfinity.game.GameDifficulty;
import com.soltevik.mfinity.game.GameType;

/**
 * One row of the levels table: the puzzle and its solution, row by row, one digit a cell and 0
 * for an empty cell.
 */
public class Level {

    /**
     * The row id, saved with each game so the level can be rebuilt.
     */
    private final int id;
    private final GameType gameType;
    private final GameDifficulty difficulty;
    /**
     * Holds size*size digits: a 4x4 level has 16 characters, and GameController reads each one as
     * the digit minus '0'.
     */
    private final String puzzle;
    private final String solution;

    public Level(int id, GameType gameType, GameDifficulty difficulty, String puzzle, String solution) {
        this.id = id;
        this.gameType = gameType;
        this.difficulty = difficulty;
        this.puzzle = puzzle;
        this.solution = solution;
    }

    public int getId() {
        return id;
    }

    public GameType getGameType() {
        return gameType;
    }

    public GameDifficulty getDifficulty() {
        return difficulty;
    }

    public String getPuzzle() {
        return puzzle;
    }

    public String getSolution() {
        return solution;
    }
}
