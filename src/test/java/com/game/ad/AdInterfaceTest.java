/*
 * Drives the ad bridge against the stub ad service after a full game launch, and checks each
 * result by the last log line under its tag.
 */
package com.game.ad;

import static org.junit.Assert.assertEquals;

import com.root.main.AdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.game.app.GameActivityTest;

@RunWith(RobolectricTestRunner.class)
public class AdInterfaceTest {

    @Before
    public void launch() {
        GameActivityTest.launch();
        // Drops the launch's log lines so only this test's calls are read.
        ShadowLog.clear();
    }

    @Test
    public void rewardedVideoResultReachesNativeAdFinish() {
        // The stub answers a rewarded video at once with this flag.
        AdsManager.setWatched(true);

        AdInterface.showRewardedVideo();
        assertEquals("true", GameActivityTest.lastLog("AdFinish"));
    }

    @Test
    public void interstitialIsAskedOfTheAdServiceWithItsType() {
        AdInterface.showInterstitial(3);
        assertEquals("showInterstitial: 3", GameActivityTest.lastLog("AdsManager"));
    }
}
