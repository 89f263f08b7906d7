// Stand-in for Google Play Games services, a Google service that can't be had here.
package com.google.android.gms.games;

import android.view.View;

public class GamesClient {

    /**
     * Where the service would show its popups; this stand-in shows none.
     */
    public void setViewForPopups(View view) {
    }
}
