/*
 * startGame brings UnityPlayerActivity through setup() and then runs the main looper, so the ads
 * loaded at startup are ready before a test acts. log, count and unity() read ShadowLog by tag, so
 * a test asserts on what the activity passed to the engine and the SDK. ShadowLog keeps everything
 * logged so far in the test, startup included, so callers clear it before the calls they measure.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * What the tests share: the game's activity as Android starts it, and the log the stand-ins leave. The game's
 * package is instrumented so that its clock (System.currentTimeMillis) is Robolectric's, which tests move.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.unity3d.player")
public abstract class GameTest {

    static ActivityController<UnityPlayerActivity> startGame() {
        // setup() runs create, start, postCreate, resume and visible in that order.
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Without this idle, the ads' loadAd callbacks would stay queued and no ad would be ready.
        idle();
        return game;
    }

    /** Lets the main thread run what was posted to it, such as the ads' loads. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> log(String tag) {
        // Every message under the tag since the last ShadowLog.clear, oldest first, in a new list.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    static long count(String tag, String msg) {
        // Messages must match exactly, so a longer line that contains msg is not counted.
        return log(tag).stream().filter(msg::equals).count();
    }

    /** The messages Unity received, as "Method(param)". */
    static List<String> unity() {
        // Example: "UnitySendMessage HNUnionSDKListener.OnVideoEvent(1-0)" becomes
        // "OnVideoEvent(1-0)". Messages sent to other game objects are dropped.
        return log("UnityPlayer").stream().filter(msg -> msg.startsWith("UnitySendMessage HNUnionSDKListener."))
                .map(msg -> msg.substring("UnitySendMessage HNUnionSDKListener.".length())).collect(Collectors.toList());
    }
}
