/*
 * Runs the home screen of the sudoku game: two paged carousels pick a board type and a difficulty,
 * and a data-bound click handler routes each button to high scores, saved games, settings,
 * achievements, sign-in or a new game. Google sign-in for the games services is tried silently on
 * every resume and interactively from the play button, and the interactive result arrives in
 * onActivityResult. openNewGame turns the two pager positions into list indices, so page order in
 * each adapter must match the GameType and GameDifficulty list order. Immersive full-screen mode
 * is applied again whenever the system bars return or the window regains focus.
 */
package com.soltevik.mfinity.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.soltevik.mfinity.adapter.CustomPagerAdapter;
import com.soltevik.mfinity.controller.ZoomOutSlideTransformer;
import com.soltevik.mfinity.customview.CustomTextView;
import com.soltevik.mfinity.game.GameDifficulty;
import com.soltevik.mfinity.game.GameStateManager;
import com.soltevik.mfinity.game.GameType;
import com.soltevik.mfinity.game.controller.NewLevelManager;
import com.soltevik.mfinity.sudoku.R;
import com.soltevik.mfinity.sudoku.databinding.ActivityMainBinding;
import com.soltevik.mfinity.utils.Constants;
import com.soltevik.mfinity.utils.Settings;
import com.soltevik.mfinity.utils.SoundPlayer;

public class MainActivity extends BaseActivity {

    /**
     * Kept so the anonymous listeners and the inner click handler can pass this activity where a
     * Context or Activity is needed.
     */
    Activity activity;
    ActivityMainBinding binding;
    /**
     * Last account handed to onConnected, from either silent or interactive sign-in; nothing here
     * clears it, since onDisconnected changes no state.
     */
    GoogleSignInAccount mSignedInAccount;
    /**
     * Created once in onCreate with the games sign-in options; it must exist before onResume calls
     * signInSilently on it.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request codes that tell results apart in onActivityResult; only RC_SIGN_IN is handled there,
     * and the achievements result is only passed on to super.
     */
    private static final int RC_ACHIEVEMENT_UI = 903;
    private static final int RC_SIGN_IN = 901;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window starts in immersive mode;
        // onWindowFocusChanged applies it again later.
        hideNavigation();
        super.onCreate(savedInstanceState);
        activity = this;
        mGoogleSignInClient = GoogleSignIn.getClient(this,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The layout's buttons reach OnClickLisnter.onClick through data binding, so each id
        // handled there has to be wired to this handler in the layout.
        binding.setHandler(new OnClickLisnter());
        // The matrix pager here and the mode pager below use the same adapter class, told apart
        // only by the boolean argument.
        binding.viewPagerMatrix.setAdapter(new CustomPagerAdapter(this, false));
        // Keeps up to three pages on each side of the current one alive, so swiping between nearby
        // pages does not rebuild them.
        binding.viewPagerMatrix.setOffscreenPageLimit(3);
        binding.viewPagerMatrix.setPageTransformer(false, new ZoomOutSlideTransformer());
        binding.viewPagerMatrix.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Resets both arrows, then dims and disables the one that points past an end: the left
            // arrow at page 0 and the right arrow at page 2, so position 2 is treated as the last
            // page.
            @Override
            public void onPageSelected(int position) {
                binding.ivMatrixLeft.setEnabled(true);
                binding.ivMatrixRight.setEnabled(true);
                binding.ivMatrixLeft.setAlpha(1.0f);
                binding.ivMatrixRight.setAlpha(1.0f);
                if (position == 0) {
                    binding.ivMatrixLeft.setAlpha(0.5f);
                    binding.ivMatrixLeft.setEnabled(false);
                } else if (position == 2) {
                    binding.ivMatrixRight.setAlpha(0.5f);
                    binding.ivMatrixRight.setEnabled(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewPagerMode.setAdapter(new CustomPagerAdapter(this, true));
        binding.viewPagerMode.setOffscreenPageLimit(3);
        binding.viewPagerMode.setPageTransformer(false, new ZoomOutSlideTransformer());
        binding.viewPagerMode.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Same arrow handling as the matrix pager, applied to the mode arrows; selecting page
            // 1, for example, leaves both arrows enabled at full alpha.
            @Override
            public void onPageSelected(int position) {
                binding.ivModeLeft.setEnabled(true);
                binding.ivModeRight.setEnabled(true);
                binding.ivModeRight.setAlpha(1.0f);
                binding.ivModeLeft.setAlpha(1.0f);
                if (position == 0) {
                    binding.ivModeLeft.setAlpha(0.5f);
                    binding.ivModeLeft.setEnabled(false);
                } else if (position == 2) {
                    binding.ivModeRight.setAlpha(0.5f);
                    binding.ivModeRight.setEnabled(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after 1000 ms and points games popups at the achievment_popup view only if a
        // signed-in account is already known at that moment; if there is none, nothing is set, and
        // a later sign-in does not repeat this step.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (GoogleSignIn.getLastSignedInAccount(activity) != null)
                    Games.getGamesClient(activity, GoogleSignIn.getLastSignedInAccount(activity)).setViewForPopups(findViewById(R.id.achievment_popup));
            }
        }, 1000);
        // Both pagers start at page 0, so openNewGame defaults to the first game type and the
        // first difficulty.
        binding.viewPagerMatrix.setCurrentItem(0);
        binding.viewPagerMode.setCurrentItem(0);
    }

    /**
     * Replaces the default back behaviour: super is never called, so the activity closes only
     * through finish() on the Yes button.
     */
    @Override
    public void onBackPressed() {
        SoundPlayer.playSound(this, R.raw.click);
        final Dialog dialog = new Dialog(this, R.style.WinDialog);
        View view = getLayoutInflater().inflate(R.layout.dailog_hint, null);
        CustomTextView tvmessage = view.findViewById(R.id.tvmessage);
        tvmessage.setText(R.string.exit_message);
        CustomTextView tvYes = view.findViewById(R.id.tvYes);
        CustomTextView tvNo = view.findViewById(R.id.tvNo);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playSound(MainActivity.this, R.raw.click);
                dialog.dismiss();
                finish();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playSound(MainActivity.this, R.raw.click);
                dialog.dismiss();
            }
        });
        // requestFeature has to come before setContentView, because Android rejects window
        // features requested after content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // The transparent background leaves only the inflated layout visible, without the default
        // dialog window background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(getLayoutParams(dialog));
        dialog.show();
    }

    /**
     * Copies the dialog's current window attributes and then overrides size and position: width is
     * the screen width minus a 4.5th of it, height wraps the content, and the window is centred.
     * For example, a screen 1080 pixels wide gives 1080 - 240 = 840 pixels, about 78 percent.
     */
    public WindowManager.LayoutParams getLayoutParams(Dialog dialog) {
        WindowManager.LayoutParams params;
        params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double width = displayMetrics.widthPixels;
        params.width = (int) (width - width / 4.5);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        return params;
    }

    /**
     * Asks for the last account without showing any UI. The listener is bound to this activity, so
     * it is dropped if the activity stops before the task finishes. Success passes the account to
     * onConnected, and any failure goes to onDisconnected.
     */
    public void signInSilently() {
        mGoogleSignInClient.silentSignIn().addOnCompleteListener(this,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            onConnected(task.getResult());
                        } else {
                            onDisconnected();
                        }
                    }
                });
    }

    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        // Compares references, not accounts, so a newly returned object for the same user still
        // replaces the stored one.
        if (mSignedInAccount != googleSignInAccount) {

            mSignedInAccount = googleSignInAccount;
        }
    }

    /**
     * Builds a listener that logs only the given text, not the exception, under the tag Resp.
     */
    private OnFailureListener createFailureListener(final String string) {
        return new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e("Resp", string);
            }
        };
    }

    /**
     * Called after a failed silent or interactive sign-in; it changes no state, so
     * mSignedInAccount keeps any earlier account.
     */
    public void onDisconnected() {
    }

    /**
     * Moves the chosen pager one page left or right of its current item; fromMatrix selects the
     * matrix pager over the mode pager. ViewPager clamps out-of-range items, so a left move at
     * page 0 stays at 0, and the arrows at each end are disabled anyway.
     */
    void swapPager(boolean left, boolean fromMatrix) {
        if (fromMatrix) {
            int item = binding.viewPagerMatrix.getCurrentItem();
            if (left) {
                binding.viewPagerMatrix.setCurrentItem(item - 1);
            } else {
                binding.viewPagerMatrix.setCurrentItem(item + 1);
            }
        } else {
            int item = binding.viewPagerMode.getCurrentItem();
            if (left) {
                binding.viewPagerMode.setCurrentItem(item - 1);
            } else
                binding.viewPagerMode.setCurrentItem(item + 1);
        }
    }

    /**
     * Runs each time the screen comes back, for example on return from GameActivity or
     * SettingActivity, so the ad container is filled again and the silent sign-in is repeated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(binding.adLayout);
        signInSilently();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the sign-in request is handled; every other code, RC_ACHIEVEMENT_UI included, goes
        // straight to super.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task =
                    GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // getResult with ApiException.class rethrows a failed or cancelled sign-in as
                // ApiException, which sends it to the catch block.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                onConnected(account);
            } catch (ApiException apiException) {
                String message = apiException.getMessage();
                // Falls back to a fixed text when the exception has no message, so the alert is
                // never blank.
                if (message == null || message.isEmpty()) {
                    message = "Something went wrong in signin";
                }
                onDisconnected();
                new AlertDialog.Builder(MainActivity.this)
                        .setMessage(message)
                        .setNeutralButton(android.R.string.ok, null)
                        .show();
            }

        }
        // Reached for every request code, after any local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startSignInIntent() {
        // Interactive sign-in; the outcome comes back in onActivityResult under RC_SIGN_IN.
        Intent intent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(intent, RC_SIGN_IN);
    }

    /**
     * Handler object set on the binding. Each click first plays the click sound and is then
     * dispatched on the view id; an id not listed does nothing beyond the sound.
     */
    public class OnClickLisnter {

        public void onClick(View v) {
            SoundPlayer.playSound(activity, R.raw.click);
            switch (v.getId()) {
                case R.id.btnHighScore:
                    startActivity(new Intent(activity, ActivityHighScore.class));
                    break;
                case R.id.btnContinue:
                    // A new GameStateManager reads the saved states on each click. An empty list
                    // means there is nothing to continue, so a one-button dialog reusing the hint
                    // layout is shown instead of opening LoadGameActivity.
                    if (new GameStateManager(activity, new Settings()).loadGameStateInfo().isEmpty()) {
                        SoundPlayer.playSound(activity, R.raw.click);
                        final Dialog dialog = new Dialog(activity, R.style.WinDialog);
                        View view = getLayoutInflater().inflate(R.layout.dailog_hint, null);
                        CustomTextView tvmessage = view.findViewById(R.id.tvmessage);
                        tvmessage.setText(R.string.no_save_game);
                        CustomTextView tvYes = view.findViewById(R.id.tvYes);
                        // The hint layout's Yes button becomes OK and No is hidden, which turns
                        // the confirm dialog into a notice.
                        tvYes.setText(R.string.ok);
                        CustomTextView tvNo = view.findViewById(R.id.tvNo);
                        tvNo.setVisibility(View.GONE);
                        tvYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SoundPlayer.playSound(activity, R.raw.click);
                                dialog.dismiss();
                            }
                        });

                        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(view);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setAttributes(getLayoutParams(dialog));
                        dialog.show();
                    } else {
                        startActivity(new Intent(activity, LoadGameActivity.class));
                    }
                    break;
                case R.id.btnPlay:
                    // The play button starts interactive sign-in, not a game; games start from
                    // btnNewGame.
                    startSignInIntent();
                    break;
                case R.id.btnNewGame:
                    openNewGame();
                    break;
                case R.id.btnAchievement:
                    // Achievements open only when an account exists; otherwise the click does
                    // nothing beyond the sound. The intent arrives asynchronously and is launched
                    // only on success.
                    GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(activity);
                    if (signInAccount != null) {
                        Games.getAchievementsClient(activity, signInAccount)
                                .getAchievementsIntent()
                                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                                    @Override
                                    public void onSuccess(Intent intent) {
                                        startActivityForResult(intent, RC_ACHIEVEMENT_UI);
                                    }
                                });
                    }
                    break;
                case R.id.btnSetting:
                    Intent i = new Intent(activity, SettingActivity.class);
                    startActivity(i);
                    break;
                // Arrow ids map to swapPager(left, fromMatrix): left arrows pass true as the first
                // argument, and matrix arrows pass true as the second.
                case R.id.ivMatrixLeft:
                    swapPager(true, true);
                    break;
                case R.id.ivModeLeft:
                    swapPager(true, false);
                    break;
                case R.id.ivMatrixRight:
                    swapPager(false, true);
                    break;
                case R.id.ivModeRight:
                    swapPager(false, false);
                    break;
            }
        }
    }

    /**
     * Builds a game from the two pager positions: the matrix position indexes
     * GameType.getValidGameTypes(), and the mode position indexes
     * GameDifficulty.getValidDifficultyList(). For example, matrix page 1 and mode page 2 pick the
     * second type and the third difficulty.
     */
    void openNewGame() {
        GameType type = GameType.getValidGameTypes().get(binding.viewPagerMatrix.getCurrentItem());
        int item = binding.viewPagerMode.getCurrentItem();
        // A negative mode position is clamped to 0 before it is used as a list index.
        item = item < 0 ? 0 : item;
        GameDifficulty difficulty = GameDifficulty.getValidDifficultyList().get(item);
        // When the level manager reports no loadable level for this pair, the method returns
        // without any feedback.
        boolean loadable = NewLevelManager.getInstance(getApplicationContext(), new Settings()
        ).isLevelLoadable(type, difficulty);
        if (loadable) {
            // The last choice is stored before launching, as enum names, and the game screen gets
            // the same names again through the extras.
            Settings.saveStringValue(activity, Constants.lastChosenGameType, type.name());
            Settings.saveStringValue(activity, Constants.lastChosenDifficulty, difficulty.name());
            Intent i = new Intent(this, GameActivity.class);
            i.putExtra(Constants.gameType, type.name());
            i.putExtra(Constants.gameDifficulty, difficulty.name());
            startActivity(i);
        }
    }

    private void hideNavigation() {
        // The immersive sticky flags exist from KitKat on; older versions keep the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            android.view.View decorView = getWindow().getDecorView();
            // Hides both the status bar and the navigation bar and lays content out behind them;
            // sticky mode lets a swipe show the bars briefly.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );

            // Re-apply immersive mode whenever the system bars come back
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // The fullscreen bit is the test, so changes to other flags alone do not
                    // trigger a reapply.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        );
                    }
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applies immersive mode again on each focus gain, such as after one of this screen's
        // dialogs closes.
        if (hasFocus) {
            hideNavigation();
        }
    }

}
