/*
 * Stand-in for the Unity engine's player view, which is not rebuilt here: a blank view that
 * logs the keys it is given and consumes none, and runs GL-thread events at once, as there is
 * no GL thread.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public class UnityPlayer extends View {

    private static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context) {
        super(context);
    }

    public boolean injectEvent(KeyEvent event) {
        Log.d(TAG, "injectEvent: " + event.getKeyCode());
        return false;
    }

    private void queueGLThreadEvent(Runnable runnable) {
        runnable.run();
    }
}
