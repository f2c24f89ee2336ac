/*
 * Starts UnityPlayerActivity under Robolectric and checks what it caused by reading the Android
 * log back by tag: "UnityPlayer" for calls into the engine and its UnitySendMessage lines,
 * "HNCUnionSDK" for the SDK hooks, "HNAd" for each ad, and "UnityPlayerActivity" for the
 * activity's own lines. Each test clears ShadowLog once startup is done, so only the calls under
 * test are counted. System properties that HNCUnionSDK reads are set only around startup and
 * cleared in finally, so later tests see them unset. unityLifecycle and sdkAndAds reduce the log
 * to the order of pause and resume and to counts per call.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** UnityPlayerActivity's own jobs: its start, login, the lifecycle, the back key and input. */
public class ActivityJobsTest extends GameTest {

    @Test
    public void startHandsUnityItsCommandLineAndViewThenSendsTheCustomData() {
        // UnityPlayer's constructor logs getStringExtra("unity"), so this extra is what appears
        // after "command line:".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnityPlayerActivity.class).putExtra("unity", "-batch");
        // HNCUnionSDK.requestCustomData reads this during startup, so it must be set before
        // setup(). The finally clears it even when setup throws; LaunchTest expects it unset and
        // the failure message.
        System.setProperty("hn.customData", "level=3");
        UnityPlayerActivity game;
        try {
            game = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();
        } finally {
            System.clearProperty("hn.customData");
        }
        // Index 0 means the engine's creation is the first UnityPlayer line, ahead of any call
        // made on it.
        assertEquals("created, command line: -batch", log("UnityPlayer").get(0));
        // The player view has to be the first child of the content view.
        assertSame(game.mUnityPlayer, ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(log("HNCUnionSDK").contains("onMainActivityCreate UnityPlayerActivity"));
        // The custom-data answer must be the first message Unity receives.
        assertEquals("OnRequestCustomDataSucceed(level=3)", unity().get(0));
        // HNAd logs "<TYPE> loadAd <id>", so this filter keeps only loads. Startup must load
        // exactly these four, in this order: two interstitials, then the reward video, then the
        // full video. Banner and feeds load nothing here.
        assertEquals(List.of("INTERSTITIAL loadAd 1000009993", "INTERSTITIAL loadAd 10000010011",
                "REWARDVIDEO loadAd 1000009992", "FULLVIDEO loadAd 1000009987"),
                log("HNAd").stream().filter(msg -> msg.contains(" loadAd ")).toList());
    }

    @Test
    public void loginLogsTheUserOrWhyItFailed() {
        // These are read by HNCUnionSDK.login, which runs during startup. They are cleared before
        // the second login at 64.
        System.setProperty("hn.userId", "42");
        System.setProperty("hn.userName", "Ann");
        try {
            startGame();
        } finally {
            System.clearProperty("hn.userId");
            System.clearProperty("hn.userName");
        }
        // UserInfo.toString gives this form, so the startup login must have succeeded and logged
        // the user.
        assertTrue(log("UnityPlayerActivity").contains("UserInfo{userId=42, userName=Ann}"));
        // The properties are now cleared, so HNCUnionSDK.login sees a null hn.userId and calls
        // onFailure. The activity logs that reason after "login onFailure errMsg=".
        UnityPlayerActivity.login();
        assertTrue(log("UnityPlayerActivity").contains("login onFailure errMsg=no user signed in (hn.userId is not set)"));
    }

    @Test
    public void outOfMultiWindowPauseAndResumeActInItStopAndStartAndResumeWhenItHasJustTurnedOn() {
        ActivityController<UnityPlayerActivity> game = startGame();
        ShadowLog.clear();
        // Outside multi-window, only pause and resume reach the SDK and all seven ads ("1/7").
        // Stop and start reach neither ("0/0"). Unity gets one pause and one resume.
        game.pause().stop().restart().resume();
        assertEquals(List.of("pause", "resume"), unityLifecycle());
        assertEquals("1/7 0/0 0/0 1/7", sdkAndAds("onPause", "onStop", "onStart", "onResume"));

        shadowOf(game.get()).setInMultiWindowMode(true);
        ShadowLog.clear();
        game.pause().stop().restart().resume();
        assertEquals(List.of("pause", "resume"), unityLifecycle());
        // In multi-window the roles swap: stop and start reach the SDK and ads, while pause and
        // resume reach neither. Unity still gets exactly one pause and then one resume.
        assertEquals("0/0 1/7 1/7 0/0", sdkAndAds("onPause", "onStop", "onStart", "onResume"));

        shadowOf(game.get()).setInMultiWindowMode(false);
        // The pause happens outside multi-window, and the mode turns on before the resume. This
        // resume must still reach Unity, the SDK and the ads once each.
        game.pause();
        shadowOf(game.get()).setInMultiWindowMode(true);
        ShadowLog.clear();
        game.resume();
        assertEquals(List.of("resume"), unityLifecycle());
        assertEquals("1/7", sdkAndAds("onResume"));
    }

    @Test
    public void restartNewIntentSavedStateConfigurationAndDestroyReachUnityTheSdkAndTheAds() {
        ActivityController<UnityPlayerActivity> game = startGame();
        // The current configuration is copied so that only the orientation differs from it.
        Configuration landscape = new Configuration(game.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        ShadowLog.clear();
        game.pause().stop().restart();
        game.newIntent(new Intent("open"));
        game.saveInstanceState(new Bundle());
        game.configurationChange(landscape);
        game.destroy();
        // onSaveInstanceState goes to the seven ads but not to the SDK ("0/7"). Every other call
        // reaches both once.
        assertEquals("1/7 1/7 0/7 1/7 1/7",
                sdkAndAds("onRestart", "onNewIntent", "onSaveInstanceState", "onConfigurationChanged", "onDestroy"));
        // The first word of each log line is the call, since newIntent and configurationChanged
        // append their argument. Leaving out pause and resume shows that Unity gets nothing for
        // restart or saved state.
        assertEquals(List.of("newIntent", "configurationChanged", "destroy"), log("UnityPlayer").stream()
                .map(msg -> msg.split(" ")[0]).filter(call -> !call.matches("pause|resume")).toList());
    }

    @Test
    public void memoryFocusResultsAndUnloadingReachWhereTheCodeSendsThem() {
        UnityPlayerActivity game = startGame().get();
        Application app = RuntimeEnvironment.getApplication();
        ShadowLog.clear();
        game.onLowMemory();
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        game.onWindowFocusChanged(false);
        // Three memory calls give only two lowMemory lines, so one of them must not reach Unity.
        // Focus passes its value through unchanged.
        assertEquals(List.of("lowMemory", "lowMemory", "windowFocusChanged false"), log("UnityPlayer"));

        game.onActivityResult(7, Activity.RESULT_OK, null);
        game.onRequestPermissionsResult(8, new String[] {"android.permission.CAMERA"}, new int[] {0});
        app.onConfigurationChanged(new Configuration());
        app.onLowMemory();
        app.onTerminate();
        // The expected text builds a fresh default Configuration, matching the one passed at 121.
        // -1 is Activity.RESULT_OK, and the null data prints as "null".
        assertEquals(List.of("onActivityResult 7 -1 null", "onRequestPermissionsResult 8 [android.permission.CAMERA] [0]",
                "onApplicationConfigurationChanged " + new Configuration(), "onApplicationLowMemory", "onApplicationTerminate"),
                log("HNCUnionSDK"));

        game.onUnityPlayerUnloaded();
        // After Unity unloads, the activity is expected to move its task to the back rather than
        // finish.
        assertTrue(shadowOf(game).isTaskMovedToBack());
    }

    @Test
    public void backKeyShowsTheSdkQuitDialogAndCancelKeepsTheGame() {
        UnityPlayerActivity game = startGame().get();
        ShadowLog.clear();
        // The back key must be consumed (true) and open the dialog that HNCUnionSDK.quit builds.
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // idle lets the dismissal that the button click posted run before isShowing is checked.
        idle();
        assertFalse(quit.isShowing());
        assertFalse(game.isFinishing());
        // The back key never reaches Unity as an event, and Cancel does not stop or pause the
        // engine.
        assertEquals(List.of(), log("UnityPlayer"));
    }

    @Test
    public void keysTouchAndMotionGoToUnity() {
        UnityPlayerActivity game = startGame().get();
        ShadowLog.clear();
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // The (time, characters, deviceId, flags) constructor makes an ACTION_MULTIPLE event
        // carrying "ab".
        assertTrue(game.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0))); // ACTION_MULTIPLE
        assertTrue(game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(game.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0)));
        // Each of the five events becomes one injectEvent line, and every dispatch must report it
        // was handled.
        assertEquals(5, log("UnityPlayer").stream().filter(msg -> msg.startsWith("injectEvent ")).count());
    }

    /** Unity's pause and resume calls, in order. */
    private static List<String> unityLifecycle() {
        // matches needs the whole message to match, so only the bare "pause" and "resume" lines
        // count.
        return log("UnityPlayer").stream().filter(msg -> msg.matches("pause|resume")).toList();
    }

    /** For each call, how often the SDK and the seven ads got it, as "sdk/ads". */
    private static String sdkAndAds(String... calls) {
        List<String> counts = new ArrayList<>();
        for (String call : calls) {
            counts.add(log("HNCUnionSDK").stream().filter(msg -> msg.split(" ")[0].equals(call)).count() + "/"
                    + log("HNAd").stream().filter(msg -> msg.split(" ")[1].equals(call)).count());
        }
        return String.join(" ", counts);
    }
}
