// Stand-in for the ad, sign-in and custom-data SDK (com.hn.union), which no registry serves:
// the answer to a custom data request.
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String str);

    void onFail(String errMsg);
}
