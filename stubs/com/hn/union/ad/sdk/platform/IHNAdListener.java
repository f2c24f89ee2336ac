// Stand-in for the ad, sign-in and custom-data SDK (com.hn.union), which no registry serves:
// the events of one ad.
package com.hn.union.ad.sdk.platform;

public interface IHNAdListener {
    void onAdShow();

    void onAdFailed(HNAdError adError);

    void onAdReady();

    void onAdClick();

    void onAdDismissed();

    void onAdReward();
}
