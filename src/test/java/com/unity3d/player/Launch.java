/*
 * Runs the app as a device would and prints the log live. Each started activity leads to the next
 * through ShadowApplication's queue of started intents, until none is left. The game's calls then
 * run by reflection, with an idle after each. It does not extend GameTest, so it brings none of
 * that class's shared setup.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the host's part. Android opens the app's launcher, then each activity it starts;
 * then, as the Unity game, it calls the SDKListener methods named in -Dgame (Name or Name:int, comma-separated).
 * Run: mvn -q test -Dtest=Launch -Dgame=ShowRewardVideoAd,SetBannerShow:1
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // These lines were logged while the application was created, before the stream below was
        // set.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg); // what the application logged before this
        }
        // From here on, Robolectric writes each log line to standard output as it is logged.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop ends when no activity is left in the started-activity queue, which
        // getNextStartedActivity reports as null.
        while (intent != null) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(cls, intent).create().start().resume();
            GameTest.idle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        // With -Dgame unset, "" splits into one empty entry, which is skipped.
        for (String call : System.getProperty("game", "").split(",")) {
            if (call.isEmpty()) {
                continue;
            }
            String[] nameAndArg = call.split(":");
            if (nameAndArg.length == 1) {
                SDKListener.class.getMethod(call).invoke(null);
            } else {
                // "SetBannerShow:1" calls SDKListener.SetBannerShow(1); any parts after a second
                // colon are ignored. The methods are static, so the receiver is null. An unknown
                // name or a non-integer argument throws and fails the run.
                SDKListener.class.getMethod(nameAndArg[0], int.class).invoke(null, Integer.parseInt(nameAndArg[1]));
            }
            // Loads posted by the call report ready before the next call starts.
            GameTest.idle();
        }
    }
}
