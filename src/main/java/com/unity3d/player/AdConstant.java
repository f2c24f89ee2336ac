/*
 * Defines the ad slot IDs and the two enums that describe ad kinds and ad lifecycle states, and
 * turns an ad event into a compact message for the Unity side. SendVideoEvent logs every event but
 * only forwards reward, interstitial and full-screen video events, encoded by enum position,
 * through SDKListener.CallUnityMethod.
 */
package com.unity3d.player;

import android.util.Log;

public class AdConstant {

    /**
     * The tag is taken from the splash activity's class name, so these log lines appear under that
     * tag.
     */
    private static final String TAG = GameSplashActivity.class.getSimpleName();

    // 开屏广告
    public static final String SPLASH_ID            = "1";
    // 信息流广告
    public static final String FEED_ID              = "1000009988";
    // 信息流广告2
    public static final String FEED2_ID             = "1000009991";
    // 全屏视频
    public static final String FULLVIDEO_ID         = "1000009987";
    // 横幅广告
    public static final String BANNER_ID            = "1000009989";
    // 插屏广告1
    public static final String INTERSTITIAL1_ID     = "1000009993";
    // 插屏广告2
    public static final String INTERSTITIAL2_ID     = "10000010011";
    // 激励视频
    public static final String REWARDVIDEO_ID       = "1000009992";

    /**
     * Declaration order matters: SendVideoEvent sends ordinal(), so reordering or inserting
     * constants changes the numbers the Unity side receives.
     */
    public enum VideoType {
        ScreenOpen,
        Reward,
        Insert1,
        Insert2,
        FullScreen,
        MessageFlow,
    }

    public enum ADStateCode {
        onAdShow,
        onAdFailed,
        onAdReady,
        onAdClick,
        onAdDismissed,
        onAdReward,
    }

    /**
     * 发送广告事件,向Unity发送激励视频、插屏和全屏视频的事件
     * @param videoType 视频类型
     * @param adStateCode 广告状态
     */
    public static void SendVideoEvent(final VideoType videoType, final ADStateCode adStateCode) {
        Log.i(TAG, "SendVideoEvent:" + videoType.toString() + "-" + adStateCode.toString());
        // ScreenOpen and MessageFlow events are only logged and never reach Unity.
        if(videoType == VideoType.Reward || videoType == VideoType.Insert1 ||
                videoType == VideoType.Insert2 || videoType == VideoType.FullScreen) {
            // Encodes both ordinals joined by a dash, e.g. Reward (1) with onAdReward (5) gives
            // "1-5".
            String jsonData = String.valueOf(videoType.ordinal()) + "-" +
                    String.valueOf(adStateCode.ordinal());
            SDKListener.CallUnityMethod(SDKListener.UnityMethod.OnVideoEvent, jsonData);
        }
    }
}
