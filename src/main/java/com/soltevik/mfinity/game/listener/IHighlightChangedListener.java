/*
 * Callback with no arguments that signals the highlight state changed.
 */
package com.soltevik.mfinity.game.listener;

public interface IHighlightChangedListener {
    void onHighlightChanged();
}
