/*
 * Builds a vertical list of text rows in code, one per difficulty. Each row reads its best time
 * from settings under GameController.getBestTimeKey for the board type picked by the fragment's
 * argument.
 */
package com.soltevik.mfinity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevik.mfinity.game.GameController;
import com.soltevik.mfinity.game.GameDifficulty;
import com.soltevik.mfinity.game.GameType;
import com.soltevik.mfinity.utils.Settings;

/**
 * The best time of each difficulty for the board type at the "pos" argument, or a dash.
 */
public class HighScoreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // pos indexes GameType.getValidGameTypes(), so the tab positions must follow that enum's
        // declaration order.
        GameType type = GameType.getValidGameTypes().get(getArguments().getInt("pos"));
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (GameDifficulty difficulty : GameDifficulty.getValidDifficultyList()) {
            // Best times are seconds stored as strings. A null value means no best time was ever
            // saved for this type and difficulty.
            String best = Settings.getStringValue(getContext(), GameController.getBestTimeKey(type, difficulty), null);
            TextView row = new TextView(getContext());
            // Padding is in pixels and text size is in sp.
            row.setPadding(32, 24, 32, 24);
            row.setTextSize(18);
            // A stored 95 shows as the difficulty label, a colon and 01:35.
            row.setText(getString(difficulty.getStringResID()) + ": "
                    + (best == null ? "-" : GameController.formatTime(Integer.parseInt(best))));
            layout.addView(row);
        }
        return layout;
    }
}
