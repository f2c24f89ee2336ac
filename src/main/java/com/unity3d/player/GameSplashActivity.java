/*
 * Launch screen that sets up and shows the opening splash ad before the game activity. onCreate
 * first registers a listener, then names UnityPlayerActivity as the splash entry class, and only
 * then shows the splash for SPLASH_ID, so both settings are in place before the show call.
 */
package com.unity3d.player;

import android.os.Bundle;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class GameSplashActivity extends HNSplashActivity {

    private static final String TAG = GameSplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every callback here only logs; none of the splash outcomes is sent to Unity or changes
        // the flow in this class.
        HNSplashMgr.getInstance().createSplash(new IHNAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "splash onAdShow");
            }

            @Override
            public void onAdFailed(HNAdError adError) {
                Log.i(TAG, "splash onAdFailed: " + adError.toString());
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "splash onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "splash onAdDismissed");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "splash onAdReward");
            }
        });
        // Passes the fully qualified name of UnityPlayerActivity, so renaming or moving that class
        // changes what the splash manager is given.
        HNSplashMgr.getInstance().setSplashEntryClsNm(UnityPlayerActivity.class.getName());
        showSplash();
    }

    private void showSplash() {
        // Uses the splash slot ID from AdConstant rather than any of the video or feed IDs.
        HNSplashMgr.getInstance().showSplash(AdConstant.SPLASH_ID);
    }
}
