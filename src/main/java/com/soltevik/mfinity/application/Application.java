/*
 * Holds one app-wide banner ad view and the signed-in player's achievement data. onCreate
 * initialises the ads SDK, builds the banner and starts loading it, then hooks a listener that
 * records whether the load succeeded and forwards the result to the last AdsCallBack given to
 * requestAd. After that it starts the achievement load and logs a start event to analytics.
 * Screens place the shared banner with loadAd, and check isAdLoaded or pass a listener to
 * requestAd. loadAchievements reads the achievement buffer that initAchievement fills
 * asynchronously, and starts that load again when the buffer is not ready yet.
 */
package com.soltevik.mfinity.application;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.soltevik.mfinity.sudoku.R;

import java.security.MessageDigest;
import java.util.Locale;

public class Application extends android.app.Application {
    String admobappid, admobbannerid;
    AdView adView;
    boolean isLocked;
    String deviceID = "";
    /**
     * Result of the banner's latest load attempt; false until a load succeeds.
     */
    private boolean adLoaded;
    /**
     * Only one listener is kept; each requestAd call replaces the previous one.
     */
    AdsCallBack adsCallBackListner;
    AchievementBuffer mAchievementBuffer;
    AchievementsClient mAchievementsClient;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        admobappid = getString(R.string.admobAppId);
        admobbannerid = getString(R.string.bannerAds);
        super.onCreate();

        MobileAds.initialize(this, admobappid);

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(admobbannerid);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(deviceID)
                .build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Records the outcome so isAdLoaded can report it later, then tells the current
                // listener, if one is set.
                adLoaded = false;
                if (adsCallBackListner != null) {
                    adsCallBackListner.checkAdLoaded(false);
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLoaded = true;
                if (adsCallBackListner != null) {
                    adsCallBackListner.checkAdLoaded(true);
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        initAchievement();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "AppStarted : " + getPackageName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void initAchievement() {
        try {
            // Without a last signed-in Google account no achievements client can be created, so
            // nothing loads until a call made after sign-in.
            GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(this);
            if (signInAccount == null) {
                return;
            }
            if (mAchievementsClient == null)
                mAchievementsClient = Games.getAchievementsClient(this, signInAccount);
            // load(true) forces a fresh fetch. The buffer arrives asynchronously, so code that
            // runs right after this call still sees it as null.
            if (mAchievementBuffer == null)
                mAchievementsClient.load(true).addOnCompleteListener(new OnCompleteListener<AnnotatedData<AchievementBuffer>>() {
                    @Override
                    public void onComplete(@NonNull Task<AnnotatedData<AchievementBuffer>> task) {
                        // A failed load leaves the buffer unset, so a later call loads again.
                        if (task.isSuccessful())
                            mAchievementBuffer = task.getResult().get();
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when an achievement whose id matches ach, ignoring case, exists and is not
     * unlocked. Returns false when that achievement is unlocked, is not found, or the data has not
     * loaded yet; in that last case it also starts the load so a later call can succeed.
     */
    public boolean loadAchievements(Context context, String ach) {
        isLocked = false;
        if (mAchievementsClient != null && mAchievementBuffer != null) {
            int count = mAchievementBuffer.getCount();
            for (int i = 0; i < count; i++) {
                Achievement achievement = mAchievementBuffer.get(i);
                String id = achievement.getAchievementId();
                showAchievementLog("Achievement : " + ach + "Compare with : " + id);
                if (id.equalsIgnoreCase(ach)) {
                    showAchievementLog("Achievement : " + isLocked);
                    isLocked = achievement.getState() != Achievement.STATE_UNLOCKED;
                    break;
                }
            }
        } else
            initAchievement();
        return isLocked;
    }

    public void showAchievementLog(String message) {
        Log.e("Status of Achievement", message);
    }

    // Upper-case hex MD5 of the device's ANDROID_ID; empty on any failure.
    public static final String getTestDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String md5 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(deviceId.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a signed byte into 0 to 255, and short results get a
                // leading zero, so each byte gives exactly two hex digits. For example, byte -1
                // becomes 255 and "ff", and byte 10 becomes "a", padded to "0a". The 16-byte
                // digest therefore yields a 32-character string.
                String str = Integer.toHexString(0xFF & messageDigest[i]);
                while (str.length() < 2)
                    str = "0" + str;
                hexString.append(str);
            }
            md5 = hexString.toString();
            md5 = md5.toUpperCase(Locale.getDefault());
        } catch (Exception e) {
        }
        return md5;
    }

    public void loadAd(LinearLayout adContainer) {
        // A view can have only one parent, so the shared banner is detached from the screen that
        // last showed it before it is added here.
        if (adView.getParent() != null)
            ((ViewGroup) adView.getParent()).removeView(adView);
        adContainer.addView(adView);
    }

    public void requestAd(AdsCallBack listner) {
        // The listener is stored before the reload starts, so the listener set in onCreate
        // delivers this request's result to it.
        adsCallBackListner = listner;
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public interface AdsCallBack {
        void checkAdLoaded(boolean isLoaded);
    }
}
