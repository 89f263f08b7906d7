// Stand-in for Google Mobile Ads (play-services-ads), an ad service that can't be had here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    static boolean initialized;

    public static void initialize(Context context, String applicationCode) {
        // Context and code are ignored; only the flag that AdView checks is set.
        initialized = true;
    }
}
