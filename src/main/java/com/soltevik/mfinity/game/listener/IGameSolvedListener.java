/*
 * Callback with no arguments that signals the puzzle is solved.
 */
package com.soltevik.mfinity.game.listener;

public interface IGameSolvedListener {
    void onSolved();
}
