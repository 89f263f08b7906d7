/*
 * Common activity base that applies the saved language, keeps the screen in sticky immersive
 * fullscreen, and attaches ads on demand. onCreate sets the locale from Settings before calling
 * super.onCreate, then stores a Handler and the Application instance for subclasses.
 * adViewToLayout shows a loaded ad right away, or requests one and shows it only when the callback
 * reports success.
 */
package com.soltevik.mfinity.main;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.soltevik.mfinity.application.Application;
import com.soltevik.mfinity.sudoku.R;
import com.soltevik.mfinity.utils.Constants;
import com.soltevik.mfinity.utils.Settings;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    static final int MAIN_CONTENT_FADEOUT_DURATION = 150;
    static final int MAIN_CONTENT_FADEIN_DURATION = 250;
    static final int NAVDRAWER_LAUNCH_DELAY = 250;

    /**
     * Created in onCreate on the main thread, so work posted to it runs on the UI thread.
     */
    protected Handler mHandler;

    Resources resources;

    Application app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hideNavigation();

        resources = getResources();
        // Constants.DEFAULT_LANGUAGE is passed as the fallback value; the stored string is used as
        // the language for a new Locale.
        String language = Settings.getStringValue(this, getString(R.string.pref_key_language), Constants.DEFAULT_LANGUAGE);
        Locale locale = new Locale(language);
        // Setting the default Locale as well as the resource configuration keeps locale-sensitive
        // formatting consistent with the displayed strings.
        Locale.setDefault(locale);

        // Copying the current configuration and replacing only the locale keeps the other
        // settings. It runs before subclasses inflate their layouts, so those layouts pick up the
        // localized resources.
        Configuration config = new Configuration(resources.getConfiguration());
        config.locale = locale;
        resources.updateConfiguration(config, getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);
        mHandler = new Handler();

        // The cast requires the manifest to name this Application class; otherwise it throws
        // ClassCastException.
        app = (Application) getApplication();
    }

    public void adViewToLayout(final LinearLayout layout) {
        // A failed request never touches layout, because loadAd runs only when isAdLoaded is true.
        if (app.isAdLoaded()) {
            app.loadAd(layout);
        } else {
            app.requestAd(new Application.AdsCallBack() {
                @Override
                public void checkAdLoaded(boolean isAdLoaded) {
                    if (isAdLoaded) {
                        app.loadAd(layout);
                    }
                }
            });
        }
    }

    private void hideNavigation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The LAYOUT flags let content draw behind the system bars, HIDE_NAVIGATION and
            // FULLSCREEN hide those bars, and IMMERSIVE_STICKY lets a swipe reveal them briefly
            // without clearing these flags.
            getWindow().getDecorView().setSystemUiVisibility(
                    android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                            | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            final View decorView = getWindow().getDecorView();
            decorView
                    .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // If the system has cleared FULLSCREEN, the same flags are applied
                            // again so the bars hide once more.
                            if ((visibility & android.view.View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView.setSystemUiVisibility(
                                        android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                                | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                                                | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied again on each resume, so the bars are hidden when the user returns to the
        // activity.
        hideNavigation();
    }
}
