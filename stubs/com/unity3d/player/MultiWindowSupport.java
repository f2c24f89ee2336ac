// Stand-in for the Unity engine's MultiWindowSupport (not served by any registry), worked out from the
// comments in UnityPlayerActivity: a window is resizable while the activity is in multi-window mode, and
// the mode saved at the last pause tells whether it has just switched on (before any pause, it has not).
package com.unity3d.player;

import android.app.Activity;

public class MultiWindowSupport {

    private static Boolean sMultiWindowModeAtPause;

    public static boolean getAllowResizableWindow(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    public static void saveMultiWindowMode(Activity activity) {
        sMultiWindowModeAtPause = activity.isInMultiWindowMode();
    }

    public static boolean isMultiWindowModeChangedToTrue(Activity activity) {
        return Boolean.FALSE.equals(sMultiWindowModeAtPause) && activity.isInMultiWindowMode();
    }
}
