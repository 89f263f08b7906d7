// Stand-in for Google Play Games services, a Google service that can't be had here. It serves
// the game's achievements as a new player's: all locked.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.soltevik.mfinity.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class AchievementsClient {

    private static final String[] IDS = {Constants.GoodStart, Constants.HelpingHand,
            Constants.OkayMakeMeThink, Constants.Perfection, Constants.PfffPencils,
            Constants.DontMakeMeThink, Constants.CallMeMaster, Constants.NearToSpeedMaster,
            Constants.SpeedDemon, Constants.MasterOfMaster};

    /**
     * forceReload is ignored and the task is already complete, with the same fixed list on every
     * call.
     */
    public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        List<Achievement> achievements = new ArrayList<>();
        for (String id : IDS)
            achievements.add(new Achievement(id, Achievement.STATE_REVEALED));
        return Tasks.forResult(new AnnotatedData<>(new AchievementBuffer(achievements)));
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS").setPackage("com.google.android.gms"));
    }
}
