// Stand-in for the ad, sign-in and custom-data SDK (com.hn.union), which no registry serves:
// the result of a login.
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.UserInfo;

public interface IHNELoginResultListener {
    void onSuccess(UserInfo info);

    void onFailure(String errMsg);
}
