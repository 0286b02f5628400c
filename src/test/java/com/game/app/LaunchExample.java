/*
 * Resolves the launcher class from the manifest's launch intent rather than naming it, so the
 * example follows whatever the manifest declares. The idle times equal the delays the tests pin
 * down, 2000 ms for the splash and 1000 ms for the sound icon, so each print shows the finished
 * step.
 */
package com.game.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.game.ad.AdInterface;
import com.game.ch.TranslateCH;
import com.qq.e.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches the launcher activity as Android does, makes the engine's calls once and
 * prints what each gave. Run with mvn -q test -Dtest=LaunchExample.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void start() throws Exception {
        // Sends every log line, including those of the stub ad service and player, to standard out
        // as well.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when no activity declares the launcher category, which fails on the next
        // line.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, intent).setup();
        print("launched " + launcher.getSimpleName());

        GameActivity.hideUnitySplash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        print("hideUnitySplash(), 2000 ms later");

        GameActivity.showSoundIcon();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        print("showSoundIcon(), 1000 ms later");

        GameActivity.showTip();
        System.out.println("showTip(): toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        System.out.println("isHuaWei(): " + GameActivity.isHuaWei());
        AdInterface.showRewardedVideo();
        AdInterface.showInterstitial(1);
        System.out.println("getText(\"<b>Play</b>\"): " + TranslateCH.getText("<b>Play</b>"));
    }

    private static void print(String step) {
        // Uses the static GameActivity.mActivity, which must be set by the time print is called.
        ViewGroup content = GameActivity.mActivity.findViewById(android.R.id.content);
        StringBuilder views = new StringBuilder();
        for (int i = 0; i < content.getChildCount(); i++) {
            views.append(' ').append(content.getChildAt(i).getClass().getSimpleName());
        }
        View sound = GameActivity.mActivity.findViewById(R.id.sound);
        // Visibility is read from the sound view's parent, the same view the tests check.
        System.out.println(step + ": content holds" + views + "; sound icon "
                + (((View) sound.getParent()).getVisibility() == View.VISIBLE ? "visible" : "hidden")
                + ", sound " + (GameActivity.mActivity.isSound() ? "on" : "off"));
    }
}
