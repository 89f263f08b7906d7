/*
 * Callback with no arguments, invoked each time a hint is used.
 */
package com.soltevik.mfinity.game.listener;

public interface IHintListener {

    void onHintUsed();
}
