/*
 * Follows the app from its launcher entry. The manifest's application must be GameApp, and its
 * creation must reach HNCUnionSDK. The splash must start UnityPlayerActivity and then finish. With
 * hn.customData unset, the game's first message to Unity must be the custom-data failure.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends GameTest {

    @Test
    public void launcherOpensTheGameThroughTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application class that the manifest names before the test runs.
        assertTrue(app instanceof GameApp);
        assertTrue(log("HNCUnionSDK").contains("onApplicationCreate GameApp"));

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(GameSplashActivity.class, launcher).setup().get();
        // The intent the splash started must name UnityPlayerActivity.
        Intent entry = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), entry.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(UnityPlayerActivity.class, entry).setup();
        // HNCUnionSDK.requestCustomData finds the property unset and calls onFail with this text.
        assertEquals("OnRequestCustomDataFailed(no custom data (hn.customData is not set))", unity().get(0));
    }
}
