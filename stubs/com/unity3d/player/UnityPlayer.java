// Stand-in for the Unity engine's UnityPlayer (Unity is native code and not served by any registry):
// a plain view that logs each call the activity makes, so a run can be read. It runs no game.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    private static final String TAG = UnityPlayer.class.getSimpleName();

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        setFocusable(true);
        // The engine reads its command line from the activity's "unity" extra.
        Log.i(TAG, "created, command line: " + ((Activity) context).getIntent().getStringExtra("unity"));
    }

    /** Sends param to the method of the named game object. */
    public static void UnitySendMessage(String gameObject, String method, String param) {
        // This stub only writes the message to the log under "UnityPlayer", where the tests read
        // it back. Unity itself delivers it to the method of that game object in the running
        // scene.
        Log.i(TAG, "UnitySendMessage " + gameObject + "." + method + "(" + param + ")");
    }

    public void newIntent(Intent intent) {
        Log.i(TAG, "newIntent " + intent);
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void lowMemory() {
        Log.i(TAG, "lowMemory");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i(TAG, "configurationChanged " + newConfig);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }

    public boolean injectEvent(KeyEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return true;
    }

    public boolean injectEvent(MotionEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return true;
    }
}
