/*
 * Bridge between the Unity game and the Android ad code. Calls from Java to Unity go through
 * CallUnityMethod, which messages a fixed game object by method name; calls from Unity to Java
 * arrive at the static Show and Set methods, which delegate to UnityPlayerActivity's static ad
 * methods, with the Set methods turning an integer flag into a boolean.
 */
package com.unity3d.player;

public class SDKListener {

    /// 游戏主动调用Unity的方法列表
    public enum UnityMethod {
        // 主动请求数据成功或失败的通知
        OnRequestCustomDataSucceed,
        /**
         * Constant names are sent as Unity method names, so renaming one changes which Unity
         * method is invoked.
         */
        OnRequestCustomDataFailed,
        // 广告通知接口
        OnVideoEvent,
    }

    /**
     * 调用Unity游戏对象HNUnionSDKListener上与method同名的方法：
     * method: 方法名称
     * param: 方法参数
     */
    public static void CallUnityMethod(UnityMethod method, String param) {
        // Unity receives the method name from the enum's toString, e.g. OnVideoEvent, and the
        // string parameter unchanged.
        UnityPlayer.UnitySendMessage("HNUnionSDKListener", method.toString(), param);
    }

    /******************************************
     *                 以下为UnityPlayerActivity中可供Unity游戏调用的相关视频及插屏功能接口
     ******************************************/

    /** 显示全屏视频*/
    public static void ShowFullVideoAd() {
        UnityPlayerActivity.showFullVideoAd();
    }

    /** 播放激励视频*/
    public static void ShowRewardVideoAd() {
        UnityPlayerActivity.showRewardVideoAd();
    }

    /** 展示插屏广告1*/
    public static void ShowInterstitialAd1() {
        UnityPlayerActivity.showInterstitialAd1();
    }

    /** 展示插屏广告2*/
    public static void ShowInterstitialAd2() {
        UnityPlayerActivity.showInterstitialAd2();
    }

    /******************************************
     *                 以下为UnityPlayerActivity中可供Unity游戏调用的信息流及横幅相关功能接口
     ******************************************/

    /** 设置信息流的显示，0为隐藏*/
    public static void SetFeedShow(int feedShow) {
        // Only 0 hides; any other value, including negatives, shows, e.g. SetFeedShow(2) shows the
        // feed.
        if(feedShow == 0) {
            UnityPlayerActivity.setFeedShow(false);
        }else {
            UnityPlayerActivity.setFeedShow(true);
        }
    }

    /** 设置信息流2的显示，0为隐藏*/
    public static void SetFeed2Show(int feedShow) {
        // Same mapping as SetFeedShow: 0 hides, every other value shows.
        if(feedShow == 0) {
            UnityPlayerActivity.setFeed2Show(false);
        }else {
            UnityPlayerActivity.setFeed2Show(true);
        }
    }

    /** 设置banner显示，0为隐藏*/
    public static void SetBannerShow(int bannerShow) {
        // Same mapping for the banner: 0 hides it, any nonzero value such as -1 shows it.
        if(bannerShow == 0) {
            UnityPlayerActivity.setBannerShow(false);
        }else {
            UnityPlayerActivity.setBannerShow(true);
        }
    }

}
