/*
 * Launches the game activity under Robolectric and checks its screen, timed splash removal, sound
 * icon, key routing, toast, package check and GL-thread hand-off. Delays are tested by advancing
 * the paused main looper's clock to exact millisecond bounds. Other test classes reuse launch and
 * lastLog to start the game and read what the stubs log.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qq.e.R;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Builds the activity and runs it through create, start and resume, as a real launch would.
     */
    public static GameActivity launch() {
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /**
     * Reads the newest entry for the tag; with none logged the index is -1 and get throws.
     */
    public static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    /**
     * Advances the paused main looper's clock and runs every posted task due by then.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int picture(GameActivity activity) {
        ImageView sound = activity.findViewById(R.id.sound);
        // Compares the resource id the background drawable was built from, not the drawable
        // itself.
        return shadowOf(sound.getBackground()).getCreatedFromResId();
    }

    private static View soundIcon(GameActivity activity) {
        return (View) activity.findViewById(R.id.sound).getParent();
    }

    @Test
    public void launchShowsPlayerUnderSplashWithHiddenSoundIcon() {
        GameActivity activity = launch();

        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(content.getChildAt(1) instanceof RelativeLayout);
        // The icon's container sits on the decor view, outside content, which is why content has
        // only two children.
        assertEquals(activity.getWindow().getDecorView(), soundIcon(activity).getParent());
        assertEquals(View.GONE, soundIcon(activity).getVisibility());
        assertEquals(String.valueOf(activity.getApplication()), lastLog("setApp"));
    }

    @Test
    public void splashIsRemovedTwoSecondsAfterHideAndOnlyOnce() {
        GameActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);

        GameActivity.hideUnitySplash();
        // At 1999 ms both views remain; one more millisecond reaches 2000 and the splash layer
        // goes, leaving the player alone.
        idle(1999);
        assertEquals(2, content.getChildCount());
        idle(1);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);

        // A second hide after removal changes nothing, even after another full 2000 ms.
        GameActivity.hideUnitySplash();
        idle(2000);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void soundIconTakesTheNativeFlagAndShowsASecondLater() {
        GameActivity activity = launch();
        activity.setSound(false);

        GameActivity.showSoundIcon();
        // The picture follows the flag at once, while visibility waits 1000 ms: still gone at 999,
        // shown at 1000.
        assertEquals(R.drawable.main_menu_soundoff_button, picture(activity));
        idle(999);
        assertEquals(View.GONE, soundIcon(activity).getVisibility());
        idle(1);
        assertEquals(View.VISIBLE, soundIcon(activity).getVisibility());

        GameActivity.hideSoundIcon();
        assertEquals(View.GONE, soundIcon(activity).getVisibility());
    }

    @Test
    public void tapOnSoundIconFlipsTheNativeFlagAndPicture() {
        GameActivity activity = launch();
        activity.setSound(true);

        // Each click flips the flag and swaps the picture to match it.
        activity.findViewById(R.id.sound).performClick();
        assertFalse(activity.isSound());
        assertEquals(R.drawable.main_menu_soundoff_button, picture(activity));

        activity.findViewById(R.id.sound).performClick();
        assertTrue(activity.isSound());
        assertEquals(R.drawable.main_menu_soundon_button, picture(activity));
    }

    @Test
    public void keysGoToThePlayerWhichAnswers() {
        GameActivity activity = launch();

        // The key reaches the player, and its false answer is passed back as the activity's own
        // result.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("injectEvent: " + KeyEvent.KEYCODE_BACK, lastLog("UnityPlayer"));
    }

    @Test
    public void tipIsToastedOnTheUiThread() throws InterruptedException {
        launch();
        ShadowToast.reset();

        // From another thread the toast is only posted; it appears once idle(0) runs the main
        // looper's pending tasks.
        Thread engine = new Thread(GameActivity::showTip);
        engine.start();
        engine.join();
        assertNull(ShadowToast.getTextOfLatestToast());
        idle(0);
        assertEquals("Not Enough Diamonds!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void isHuaWeiOnlyForAHuaweiPackage() {
        // With no activity held, the check gives false rather than throwing.
        GameActivity.mActivity = null;
        assertFalse(GameActivity.isHuaWei());

        launch();
        assertFalse(GameActivity.isHuaWei());
    }

    @Test
    public void glThreadEventRunsThroughThePlayer() {
        GameActivity activity = launch();
        AtomicBoolean ran = new AtomicBoolean();

        // The stub player runs the event at once, so the flag is set when the call returns.
        activity.invokeQueueGLThreadEvent(() -> ran.set(true));
        assertTrue(ran.get());
    }
}
