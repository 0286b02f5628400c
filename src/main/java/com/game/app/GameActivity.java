/*
 * Hosts the game inside an activity subclass and publishes itself through static fields, so static
 * helpers and other classes can reach it from any thread. onCreate stacks a splash layout and a
 * sound-toggle overlay above the content. hideUnitySplash later removes the splash, and the static
 * showSoundIcon and hideSoundIcon toggle the overlay. The sound setting itself lives in native
 * code reached through isSound and setSound, and the icon is only redrawn from it.
 * invokeQueueGLThreadEvent lets callers such as AdInterface run work on the player's GL thread
 * through reflection.
 */
package com.game.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.main.MainActivity;
import com.qq.e.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GameActivity extends MainActivity {

    private ImageView imageView;
    private  RelativeLayout soundIcon;

    /**
     * Native methods resolved from the library loaded in the static block; the sound flag is kept
     * on the native side and read back on every toggle.
     */
    public native void setSound(boolean isSound);

    public native boolean isSound();
    /**
     * Hands the Application object to native code during onCreate.
     */
    private native void setApp(Application app);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is added, so this call precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Both statics are set before the overlay and splash code runs, because hideSoundIcon and
        // the later callbacks reach the activity through mActivity.
        currentActivity = this;
        mActivity = this;
        // The overlay is attached and then immediately queued to be hidden, so it stays gone until
        // the static showSoundIcon is called.
        showSoundIcon(this);
        hideSoundIcon();
        setApp(getApplication());

        // Added last, so the splash covers the content views that are already present.
        showUnitySplash(this);
    }

    private static void showUnitySplash(Activity activity){
        mSplashContainer = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_unity_splash, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        activity.addContentView(mSplashContainer, layoutParams);
    }

    /**
     * Removal runs 2 seconds after the call, on the main thread, because the Handler is created
     * inside runOnUiThread. The null check and the reset to null make a second call a no-op.
     */
    public static void hideUnitySplash() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSplashContainer != null) {
                            ((ViewGroup) mSplashContainer.getParent()).removeView(mSplashContainer);
                            mSplashContainer = null;
                        }
                    }
                }, 2000);

            }
        });
    }

    public static boolean isHuaWei(){
        // True when the package name contains the substring. Also false while no activity has been
        // created.
        return  mActivity != null && mActivity.getPackageName().contains("huawei");
    }


    @Override
    public void invokeQueueGLThreadEvent(Runnable runnable) {
        try {
            // Accessing a private method of UnityPlayer
            Method queueGLThreadEventMethod = mUnityPlayer.getClass().getDeclaredMethod("queueGLThreadEvent", Runnable.class);
            queueGLThreadEventMethod.setAccessible(true);

            queueGLThreadEventMethod.invoke(mUnityPlayer, runnable);

        } catch (NoSuchMethodException e) {
            System.err.println("Method not found: " + e.getMessage());
        } catch (IllegalAccessException e) {
            System.err.println("Illegal access: " + e.getMessage());
        } catch (InvocationTargetException e) {
            System.err.println("Invocation target exception: " + e.getMessage());
        }
    }






    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press goes to the player and its result is returned, so the default handling
        // in super.onKeyDown is never reached.
        return  mUnityPlayer.injectEvent(event);
    }

    /** Shows a "not enough diamonds" toast on the UI thread. */
    public static void showTip () {
        // Does nothing when no activity has been created yet.
        if(mActivity != null){
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(mActivity, "Not Enough Diamonds!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onRestart() {
        super.onRestart();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    final static int HANDLER_MSG_CALLJAVA = 1000;




    private ViewGroup getDecorView(Activity activity){
        return (ViewGroup)  activity.getWindow().getDecorView();
    }

    /**
     * Both hold the most recently created instance. Because they are static, they outlive that
     * activity until the next onCreate replaces them.
     */
    public static GameActivity currentActivity;
    public static GameActivity mActivity;
    private static RelativeLayout mSplashContainer;

    private static Vibrator vibrator;
    /**
     * The overlay is inflated and added to the decor view, above the content, only once per
     * instance, but the click listener is reattached on every call. A click reads the current
     * native flag, inverts it, redraws the icon and stores the new value; for example, a stored
     * true becomes false and shows the sound-off drawable.
     */
    private void showSoundIcon(Activity activity){
        if(soundIcon == null){
            soundIcon  = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.sound_icon, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            getDecorView(activity).addView(soundIcon, layoutParams);
        }

        imageView = soundIcon.findViewById(R.id.sound);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSound = !isSound();
                Log.d(TAG, "chengeSoundIcon: " + isSound);
                chengeSoundIcon(imageView, isSound);
                setSound(isSound);
            }
        };

        imageView.setOnClickListener(clickListener);
    }


    static {
        // Runs when the class is first initialized, before any native method of this class can be
        // called.
        System.loadLibrary("native-lib");
    }


    /**
     * true shows the sound-on drawable and false the sound-off one. Posting to the UI thread lets
     * the static helpers call it from any thread.
     */
    private void chengeSoundIcon(ImageView imageView, final boolean isShow){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isShow){
                    imageView.setBackgroundResource(R.drawable.main_menu_soundon_button);
                }else{
                    imageView.setBackgroundResource(R.drawable.main_menu_soundoff_button);
                }
            }
        });
    }

    private static final String TAG = "xNative";


    /**
     * Redraws the icon from the native flag at once but makes the overlay visible only after 1000
     * ms, so a hideSoundIcon call within that second is undone by the delayed show.
     */
    public static void showSoundIcon(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The overlay does not exist until onCreate has run showSoundIcon(Activity);
                // before that, nothing happens.
                if(mActivity.soundIcon != null){
                    boolean isShow = mActivity.isSound();
                    Log.d(TAG, "chengeSoundIcon: " + isShow);
                    mActivity.chengeSoundIcon(mActivity.imageView, isShow);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.soundIcon.setVisibility(View.VISIBLE);

                        }
                    }, 1000);
                }
            }
        });
    }


    /**
     * Hides at once, with no delay, unlike showSoundIcon.
     */
    public static void hideSoundIcon(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mActivity.soundIcon != null){
                    mActivity.soundIcon.setVisibility(View.GONE);
                }
            }
        });
    }




}
