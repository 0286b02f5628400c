/*
 * Creates the engine's player view on each onCreate, keeps it in a protected field for subclasses
 * and makes it the content; subclasses decide how work reaches the GL thread.
 */
package com.android.main;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/** Activity base of the game: holds the engine's player view and makes it the content. */
public abstract class MainActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }

    /** Runs the runnable on the engine's GL thread. */
    public abstract void invokeQueueGLThreadEvent(Runnable runnable);
}
