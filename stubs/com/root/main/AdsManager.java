/*
 * Stand-in for the ad service, which is not rebuilt here: it shows no ad. A rewarded video
 * answers at once through AdInterface.RVfinish, not watched unless a test's own call set it;
 * an interstitial request is only logged.
 */
package com.root.main;

import android.util.Log;

import com.game.ad.AdInterface;

public class AdsManager {

    private static final String TAG = "AdsManager";
    private static boolean watched;

    /** For tests only: whether the next rewarded videos count as watched. */
    public static void setWatched(boolean isWatched) {
        watched = isWatched;
    }

    public static void showReward() {
        AdInterface.RVfinish(watched);
    }

    public static void showInterstitial(int type) {
        Log.d(TAG, "showInterstitial: " + type);
    }
}
