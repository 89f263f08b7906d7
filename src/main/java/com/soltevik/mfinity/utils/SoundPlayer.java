/*
 * Creates a new MediaPlayer for each call and lets it release itself when the sound finishes, so
 * no player is kept between sounds.
 */
package com.soltevik.mfinity.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a short raw sound unless the game sound is switched off in the settings.
 */
public class SoundPlayer {

    public static void playSound(Context context, int rawId) {
        // Sound is on by default; the key must be saved as false to mute it.
        if (!Settings.getBooleanValue(context, Constants.GAME_SOUND, true))
            return;
        MediaPlayer player = MediaPlayer.create(context, rawId);
        // create gives null when the sound can't be opened; then nothing is played.
        if (player == null)
            return;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
