// Stand-in for the Unity engine's IUnityPlayerLifecycleEvents (Unity is native code and not served by any
// registry): the two calls that UnityPlayerActivity implements.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
