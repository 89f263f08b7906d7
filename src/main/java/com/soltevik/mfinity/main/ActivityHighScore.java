/*
 * Shows high scores in a swipeable tab strip with one HighScoreFragment per page, each told its
 * page index through a "pos" argument. The pager adapter serves fragments from a prebuilt list,
 * while its page count and titles come from GameType.getValidGameTypes(). The list and the valid
 * game types must therefore line up index for index. The back icon leaves the screen, and each
 * resume fills the ad area again.
 */
package com.soltevik.mfinity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.soltevik.mfinity.fragment.HighScoreFragment;
import com.soltevik.mfinity.game.GameType;
import com.soltevik.mfinity.sudoku.R;
import com.soltevik.mfinity.sudoku.databinding.ActivityHighscoreBinding;

import java.util.ArrayList;
import java.util.List;

public class ActivityHighScore extends BaseActivity implements View.OnClickListener {

    ActivityHighscoreBinding binding;

    SectionsPagerAdapter mSectionsPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_highscore);
        binding.ivBack.setOnClickListener(this);

        // The list order must match GameType.getValidGameTypes(), since page i shows fragment i
        // under the title of game type i.
        List<Fragment> listFragment = new ArrayList<>();

        Fragment fragment = new HighScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", 0);
        fragment.setArguments(bundle);
        listFragment.add(fragment);

        Fragment fragment2 = new HighScoreFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("pos", 1);
        fragment2.setArguments(bundle2);
        listFragment.add(fragment2);

        Fragment fragment3 = new HighScoreFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("pos", 2);
        fragment3.setArguments(bundle3);
        listFragment.add(fragment3);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), listFragment);

        binding.viewPager.setAdapter(mSectionsPagerAdapter);

        // Linking the tabs to the pager makes each tab label come from getPageTitle, and tapping a
        // tab switches the page.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fm;
        List<Fragment> listFragment;

        public SectionsPagerAdapter(FragmentManager fm, List<Fragment> listFragment) {
            super(fm);
            this.fm = fm;
            this.listFragment = listFragment;
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the game types rather than listFragment.size(), so the two must
            // stay the same length.
            return GameType.getValidGameTypes().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is the localized string resource of the game type at the same position.
            return getString(GameType.getValidGameTypes().get(position).getStringResID());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so an ad is attached, or requested, again when the user returns to
        // the screen.
        adViewToLayout(binding.adLayout);
    }
}
