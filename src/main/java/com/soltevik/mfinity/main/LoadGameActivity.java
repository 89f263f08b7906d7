/*
 * Shows one text row per saved game and, when a row is tapped, starts GameActivity with that
 * game's id so it can be restored. The rows are rebuilt from GameStateManager on every onResume. A
 * game saved or finished on another screen therefore appears or drops out when this screen comes
 * back. games and the rows come from the same list in the same order, which is why a list position
 * can index games directly.
 */
package com.soltevik.mfinity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.soltevik.mfinity.game.GameController;
import com.soltevik.mfinity.game.GameStateManager;
import com.soltevik.mfinity.sudoku.R;
import com.soltevik.mfinity.utils.Constants;
import com.soltevik.mfinity.utils.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved games, newest first; a tap opens one where it was left.
 */
public class LoadGameActivity extends BaseActivity {

    /**
     * Set in onResume. Row n of the list is built from games.get(n), so the list and its adapter
     * must always be replaced together.
     */
    List<GameController> games;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_game);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((ListView) findViewById(R.id.list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(LoadGameActivity.this, GameActivity.class);
                // Both extras go together: the load flag, plus the id of the game behind the
                // tapped row, which the started screen uses to restore that game.
                i.putExtra(Constants.loadLevel, true);
                i.putExtra(Constants.loadLevelID, games.get(position).getGameID());
                startActivity(i);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(findViewById(R.id.adLayout));
        games = new GameStateManager(this, new Settings()).loadGameStateInfo();
        List<String> rows = new ArrayList<>();
        for (GameController game : games) {
            // Each row has the type, difficulty and play time, then the save date and time in the
            // device's formats, with two spaces between fields. An example is "4 x 4  Easy  00:02
            // " followed by the date.
            rows.add(getString(game.getLevel().getGameType().getStringResID()) + "  "
                    + getString(game.getLevel().getDifficulty().getStringResID()) + "  "
                    + GameController.formatTime(game.getTime()) + "  "
                    + DateFormat.getDateFormat(this).format(game.getSavedAt()) + " "
                    + DateFormat.getTimeFormat(this).format(game.getSavedAt()));
        }
        ((ListView) findViewById(R.id.list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
