package com.soltevik.mfinity.game.listener;

import com.soltevik.mfinity.game.GameCell;

/**
 * Listeners get the single changed cell, not the whole board.
 */
public interface IModelChangedListener {
    /**
     * The model has changed
     * @param gameCell cellChanged
     */
    void onModelChange(GameCell gameCell);
}
