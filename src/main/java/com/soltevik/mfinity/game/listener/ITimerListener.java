/*
 * Callback that receives the current time value on each timer tick.
 */
package com.soltevik.mfinity.game.listener;

public interface ITimerListener {
    void onTick(int time);
}
