/*
 * Solves a 4x4 game in five seconds, starts the app again and reads each high-score tab as text.
 * It checks that only the 4 x 4 Easy row holds the time.
 */
package com.soltevik.mfinity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.soltevik.mfinity.Screens;
import com.soltevik.mfinity.sudoku.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

    static String tab(ActivityHighScore scores, int position) {
        scores.binding.viewPager.setCurrentItem(position);
        // The short idle lets the pager create the selected page's view before it is read.
        Screens.idle(100);
        ViewGroup rows = (ViewGroup) scores.mSectionsPagerAdapter.getItem(position).getView();
        StringBuilder text = new StringBuilder();
        // Every child of the page is read as a TextView, giving one line per difficulty.
        for (int i = 0; i < rows.getChildCount(); i++)
            text.append(((TextView) rows.getChildAt(i)).getText()).append('\n');
        return text.toString();
    }

    @Test
    public void aSolvedGameShowsItsTimeInItsTab() {
        GameActivity game = GameTest.open4x4();
        Screens.idle(5000);
        GameTest.solve(game);
        // The best time must outlast the destroyed game screen, because the fresh launch below
        // reads it.
        Screens.last.pause().stop().destroy();

        MainActivity home = Screens.launch();
        home.findViewById(R.id.btnHighScore).performClick();
        ActivityHighScore scores = Screens.next(ActivityHighScore.class);
        assertEquals("4 x 4", scores.binding.tabLayout.getTabAt(2).getText().toString());
        assertEquals("Easy: -\nModerate: -\nHard: -\n", tab(scores, 0));
        assertEquals("Easy: -\nModerate: -\nHard: -\n", tab(scores, 1));
        assertEquals("Easy: 00:05\nModerate: -\nHard: -\n", tab(scores, 2));
        scores.binding.ivBack.performClick();
        assertTrue(scores.isFinishing());
    }
}
