// Stand-in for the ad, sign-in and custom-data SDK (com.hn.union), which no registry serves:
// shows the splash on the HNSplashActivity that was created last: the splash shows and closes through
// the listener, then the entry class opens by its name and the splash activity finishes.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNSplashMgr {

    private static final String TAG = HNSplashMgr.class.getSimpleName();
    private static final HNSplashMgr INSTANCE = new HNSplashMgr();

    Activity activity;
    private IHNAdListener listener;
    private String entryClsNm;

    public static HNSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IHNAdListener listener) {
        Log.i(TAG, "createSplash");
        this.listener = listener;
    }

    public void setSplashEntryClsNm(String entryClsNm) {
        Log.i(TAG, "setSplashEntryClsNm " + entryClsNm);
        this.entryClsNm = entryClsNm;
    }

    public void showSplash(String adId) {
        Log.i(TAG, "showSplash " + adId);
        listener.onAdShow();
        listener.onAdDismissed();
        activity.startActivity(new Intent().setClassName(activity, entryClsNm));
        activity.finish();
    }
}
