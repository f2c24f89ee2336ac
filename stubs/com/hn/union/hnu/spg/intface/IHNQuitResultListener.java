// Stand-in for the ad, sign-in and custom-data SDK (com.hn.union), which no registry serves:
// the choice made in the quit dialog.
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
