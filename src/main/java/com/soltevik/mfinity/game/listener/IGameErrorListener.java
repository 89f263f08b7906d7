/*
 * Callback that passes a list of cell conflicts to its listener.
 */
package com.soltevik.mfinity.game.listener;

import com.soltevik.mfinity.game.CellConflict;

import java.util.List;

public interface IGameErrorListener {
    void onGameFilledWithErrors(List<CellConflict> conflicts);
}
