/*
 * One handler and one runnable control the timing: onCreate and onResume post the runnable and
 * onPause removes it, so the launch fires only after the screen has stayed in front for the full
 * delay.
 */
package com.soltevik.mfinity.main;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.soltevik.mfinity.sudoku.R;
import com.soltevik.mfinity.sudoku.databinding.ActivitySplashBinding;

/**
 * Shows the splash layout for two seconds in front, then opens MainActivity.
 */
public class SplashActivity extends BaseActivity {

    Activity activity;
    Handler handler = new Handler();
    ActivitySplashBinding binding;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(activity, MainActivity.class));
            // Finishing removes the splash, so back from MainActivity does not return to it.
            finish();
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this,R.layout.activity_splash);
        handler.postDelayed(runnable,2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The two seconds start again on each return; removing first keeps onCreate's post single.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable,2000);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving before the delay ends cancels the launch, and onResume starts the wait again.
        handler.removeCallbacks(runnable);
    }
}
