// Stand-in for the ad, sign-in and custom-data SDK (com.hn.union), which no registry serves:
// its entry point. The application and activity hooks only log. Login, custom data and the quit dialog
// answer from the Java system properties hn.userId, hn.userName and hn.customData (-D on the command line).
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;

import java.util.Arrays;

public class HNCUnionSDK {

    private static final String TAG = HNCUnionSDK.class.getSimpleName();

    public static void attachBaseContext(Application application) {
        Log.i(TAG, "attachBaseContext " + application.getClass().getSimpleName());
    }

    public static void onApplicationCreate(Application application) {
        Log.i(TAG, "onApplicationCreate " + application.getClass().getSimpleName());
    }

    public static void onApplicationConfigurationChanged(Application application, Configuration newConfig) {
        Log.i(TAG, "onApplicationConfigurationChanged " + newConfig);
    }

    public static void onApplicationTerminate(Application application) {
        Log.i(TAG, "onApplicationTerminate");
    }

    public static void onApplicationLowMemory(Application application) {
        Log.i(TAG, "onApplicationLowMemory");
    }

    public static void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "onMainActivityCreate " + activity.getClass().getSimpleName());
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged " + newConfig);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    /** Signs in the user that hn.userId names, with the name hn.userName. */
    public static void login(Activity activity, IHNELoginResultListener listener) {
        String userId = System.getProperty("hn.userId");
        Log.i(TAG, "login " + userId);
        if (userId == null) {
            listener.onFailure("no user signed in (hn.userId is not set)");
        } else {
            listener.onSuccess(new UserInfo(userId, System.getProperty("hn.userName", "")));
        }
    }

    /** Answers the custom data that hn.customData holds. */
    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        String data = System.getProperty("hn.customData");
        Log.i(TAG, "requestCustomData " + data);
        if (data == null) {
            listener.onFail("no custom data (hn.customData is not set)");
        } else {
            listener.onSuccess(data);
        }
    }

    /** Asks whether to quit the game, in a dialog whose Quit and Cancel buttons answer the listener. */
    public static void quit(Activity activity, IHNQuitResultListener listener) {
        Log.i(TAG, "quit");
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> listener.onQuit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .setCancelable(false)
                .show();
    }
}
