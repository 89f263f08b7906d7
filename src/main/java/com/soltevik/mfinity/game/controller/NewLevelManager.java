/*
 * A lazy singleton that asks WSDatabase for the levels of a given board type and difficulty.
 */
package com.soltevik.mfinity.game.controller;

import android.content.Context;

import com.soltevik.mfinity.game.GameDifficulty;
import com.soltevik.mfinity.game.GameType;
import com.soltevik.mfinity.game.data.WSDatabase;
import com.soltevik.mfinity.game.model.Level;
import com.soltevik.mfinity.utils.Settings;

/**
 * Hands out the shipped levels; one instance per process.
 */
public class NewLevelManager {

    private static NewLevelManager instance;

    private final Context context;

    private NewLevelManager(Context context) {
        this.context = context;
    }

    public static NewLevelManager getInstance(Context context, Settings settings) {
        // Keeps the application context so the singleton does not hold on to an activity. Later
        // calls return the first instance whatever context they pass.
        if (instance == null)
            instance = new NewLevelManager(context.getApplicationContext());
        return instance;
    }

    public boolean isLevelLoadable(GameType type, GameDifficulty difficulty) {
        // Opens a new WSDatabase on every call. A level counts as loadable when the list for that
        // pair is not empty.
        return !new WSDatabase(context).getLevels(difficulty, type).isEmpty();
    }

    public Level loadLevel(GameType type, GameDifficulty difficulty) {
        return new WSDatabase(context).getLevel(difficulty, type);
    }
}
