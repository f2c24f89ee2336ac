// Stand-in for the ad, sign-in and custom-data SDK (com.hn.union), which no registry serves:
// the splash screen's activity. It hands itself to HNSplashMgr, which shows the splash on it.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class HNSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(HNSplashActivity.class.getSimpleName(), "onCreate");
        HNSplashMgr.getInstance().activity = this;
    }
}
