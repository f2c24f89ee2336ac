/*
 * Forwards each application lifecycle callback to the union SDK's matching static hook, always
 * after the platform's super call, so the SDK sees the base context, creation, configuration
 * changes, low memory and termination of this application.
 */
package com.unity3d.player;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.hn.union.hnu.pub.HNCUnionSDK;

public class GameApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        HNCUnionSDK.onApplicationCreate(this);
    }
    @Override
    protected void attachBaseContext(Context base) {
        // Android calls attachBaseContext before onCreate, so the SDK's context hook runs before
        // its create hook.
        super.attachBaseContext(base);
        HNCUnionSDK.attachBaseContext(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HNCUnionSDK.onApplicationConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        HNCUnionSDK.onApplicationTerminate(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        HNCUnionSDK.onApplicationLowMemory(this);
    }
}
