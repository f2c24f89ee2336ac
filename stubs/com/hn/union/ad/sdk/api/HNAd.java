// Stand-in for the ad, sign-in and custom-data SDK (com.hn.union), which no registry serves:
// one ad. It shows nothing: a load is ready on the main thread's next turn, a full-screen ad plays and
// closes at once, and every call and event leaves a line in the log.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {

    private static final String TAG = HNAd.class.getSimpleName();

    private final IHNAdListener listener;
    private final HNAdType type;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.listener = listener;
        this.type = type;
        log("created for " + activity.getClass().getSimpleName());
    }

    public void loadAd(String adId) {
        log("loadAd " + adId);
        handler.post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onAdFailed(new HNAdError(type + ": empty ad id"));
                return;
            }
            ready = true;
            listener.onAdReady();
        });
    }

    /** A banner or feed is requested here and shown through setVisibility; any other ad plays if ready. */
    public void showAd(String adId) {
        log("showAd " + adId);
        if (isViewAd()) {
            loadAd(adId);
        } else if (!ready) {
            listener.onAdFailed(new HNAdError(type + " " + adId + " is not ready"));
        } else {
            ready = false;
            listener.onAdShow();
            if (type == HNAdType.REWARDVIDEO) {
                listener.onAdReward();
            }
            listener.onAdDismissed();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void setVisibility(boolean visible) {
        log("setVisibility " + visible);
        if (visible && ready && isViewAd()) {
            listener.onAdShow();
        }
    }

    private boolean isViewAd() {
        return type == HNAdType.BANNER || type == HNAdType.FEED;
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent " + intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        log("onSaveInstanceState");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged " + newConfig);
    }

    public void onStart() {
        log("onStart");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onStop() {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    private void log(String msg) {
        Log.i(TAG, type + " " + msg);
    }
}
