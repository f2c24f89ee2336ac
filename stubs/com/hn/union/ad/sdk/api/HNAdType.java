// Stand-in for the ad, sign-in and custom-data SDK (com.hn.union), which no registry serves:
// the kinds of ad.
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    BANNER,
    INTERSTITIAL,
    REWARDVIDEO,
    FULLVIDEO,
    FEED,
}
