/*
 * Static bridge for showing ads from game code: each show call hops onto the UI thread before
 * calling AdsManager, and the rewarded-video result comes back through RVfinish, which queues the
 * native AdFinish callback on the game's GL thread.
 */
package com.game.ad;

import com.game.app.GameActivity;
import com.root.main.AdsManager;

public class AdInterface {


    private static boolean isSuccess;
    private static Object lock = new Object();

    private static final String TAG = "xNative";

    public static void showRewardedVideo() {
        isSuccess = false;
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdsManager.showReward();
            }
        });
    }


    /**
     * Goes through GameActivity's reflective GL queue, so the callback is silently dropped if that
     * reflective call fails.
     */
    public static void RVfinish(boolean isSuccess) {
        GameActivity.mActivity.invokeQueueGLThreadEvent(new Runnable() {
            @Override
            public void run() {
                AdFinish(isSuccess);
            }
        });
    }

    public static void showInterstitial(final int type) {
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdsManager.showInterstitial(type);
            }
        });
    }

    private static native void AdFinish(boolean isSuccess);


}
