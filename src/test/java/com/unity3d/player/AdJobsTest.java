/*
 * Plays the game's side of the ads by calling SDKListener's static methods after startGame, then
 * idles so the loads posted to the main looper report back. The messages Unity gets are compared
 * through unity() as "OnVideoEvent(type-state)". HNAd plays a ready full-screen ad inside showAd,
 * firing its events in order, and posts the next load's onAdReady for a later turn. Other tests
 * reach the activity's ads through reflection, or move Robolectric's clock to check the reload
 * throttle.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;

import com.hn.union.ad.sdk.platform.IHNAdListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The game's ad calls (SDKListener), through the running UnityPlayerActivity, and what Unity gets back. */
public class AdJobsTest extends GameTest {

    @Test
    public void rewardVideoPlaysAndTheNextOneLoads() {
        startGame();
        ShadowLog.clear();
        SDKListener.ShowRewardVideoAd();
        idle();
        // showAd fires show, reward and dismiss synchronously. The fourth message comes only after
        // idle, when the reload posted at the close reports ready.
        assertEquals(List.of("OnVideoEvent(1-0)", "OnVideoEvent(1-5)", "OnVideoEvent(1-4)", "OnVideoEvent(1-2)"), unity());
    }

    @Test
    public void fullVideoPlaysAndTheNextOneLoads() {
        startGame();
        ShadowLog.clear();
        SDKListener.ShowFullVideoAd();
        idle();
        assertEquals(List.of("OnVideoEvent(4-0)", "OnVideoEvent(4-4)", "OnVideoEvent(4-2)"), unity());
    }

    @Test
    public void interstitialsShowAndReloadAfterEachClose() {
        startGame();
        ShadowLog.clear();
        SDKListener.ShowInterstitialAd1();
        SDKListener.ShowInterstitialAd2();
        idle();
        // Both interstitials play and close before either reload runs. Their onAdReady events then
        // come in the order the loads were posted: ad 1, then ad 2.
        assertEquals(List.of("OnVideoEvent(2-0)", "OnVideoEvent(2-4)", "OnVideoEvent(3-0)", "OnVideoEvent(3-4)",
                "OnVideoEvent(2-2)", "OnVideoEvent(3-2)"), unity());
    }

    @Test
    public void feedsAndBannerShowOnAnyValueButZeroAndTheirEventsStayOutOfUnity() {
        startGame();
        ShadowLog.clear();
        SDKListener.SetFeedShow(1);
        SDKListener.SetFeed2Show(-1);
        SDKListener.SetBannerShow(2);
        idle();
        // Both feeds log the same "feed onAdShow" line, hence 2. Any value other than 0, including
        // -1 and 2, must show the ad.
        assertEquals(2, count("UnityPlayerActivity", "feed onAdShow"));
        assertEquals(1, count("UnityPlayerActivity", "banner onAdShow"));
        SDKListener.SetFeedShow(0);
        // Both feeds are type FEED, so their setVisibility lines look alike. Zero must hide the
        // feed.
        assertEquals(List.of("FEED setVisibility true", "FEED setVisibility true", "FEED setVisibility false"),
                log("HNAd").stream().filter(msg -> msg.startsWith("FEED setVisibility")).toList());
        // View-ad events are logged by the activity but never sent to Unity.
        assertEquals(List.of(), unity());
    }

    @Test
    public void aViewAdIsShownByOnAdReadyWithTheStoredFlagThatACloseClears() throws Exception {
        UnityPlayerActivity game = startGame().get();
        SDKListener.SetBannerShow(1); // not ready: requested
        SDKListener.SetBannerShow(0); // hidden again before it is ready
        // The banner becomes ready only here. Because it was hidden first, onAdReady must not show
        // it.
        idle();
        assertEquals(0, count("UnityPlayerActivity", "banner onAdShow"));

        SDKListener.SetFeedShow(1);
        idle();
        assertEquals(1, count("UnityPlayerActivity", "feed onAdShow"));
        // A close is fired from the same listener the activity gave HNAd, as the SDK would fire
        // it. The close must clear the stored show flag.
        listenerOf(field(game, "feedAd")).onAdDismissed(); // the player closes the feed
        UnityPlayerActivity.showFeedAd();
        idle();
        // The count is cumulative, so 1 means the feed was not shown again once its reload became
        // ready.
        assertEquals(1, count("UnityPlayerActivity", "feed onAdShow"));
    }

    @Test
    public void aVideoThatIsNotReadyReloadsAtMostOnceIn3000msOfItsOwnTime() {
        ShadowSystemClock.advanceBy(Duration.ofHours(1)); // past the static throttle times that other tests left
        startGame();
        ShadowLog.clear();
        // No idle runs in this test, so the posted onAdReady never arrives, and every later call
        // finds the video not ready.
        SDKListener.ShowRewardVideoAd(); // plays, and the next one loads: until it is ready, it is not
        SDKListener.ShowRewardVideoAd(); // reloads
        ShadowSystemClock.advanceBy(Duration.ofMillis(2000));
        SDKListener.ShowRewardVideoAd(); // inside 3000 ms: does not reload, nor move the time
        ShadowSystemClock.advanceBy(Duration.ofMillis(1001));
        SDKListener.ShowRewardVideoAd(); // 3001 ms after the last reload
        // The three loads are the one after playing and those of the second and fourth calls. The
        // fourth comes 3001 ms after the second call's reload; the third came only 2000 ms after
        // it.
        assertEquals(3, count("HNAd", "REWARDVIDEO loadAd 1000009992"));

        SDKListener.ShowFullVideoAd();
        // The full video plays first, because it was ready from startup. Its second call reloads
        // even though the reward video reloaded moments ago.
        SDKListener.ShowFullVideoAd(); // the full video's time is its own: reloads
        assertEquals(2, count("HNAd", "FULLVIDEO loadAd 1000009987"));

        startGame(); // the times outlive the activity
        ShadowLog.clear();
        SDKListener.ShowRewardVideoAd();
        SDKListener.ShowRewardVideoAd();
        // The new activity's startup idles, so the first call plays and reloads (1). The second
        // falls within 3000 ms of the reload at 263 on the same clock, so it adds none.
        assertEquals(1, count("HNAd", "REWARDVIDEO loadAd 1000009992"));
    }

    @Test
    public void onlyRewardInterstitialAndFullScreenEventsReachUnity() {
        for (AdConstant.VideoType type : AdConstant.VideoType.values()) {
            AdConstant.SendVideoEvent(type, AdConstant.ADStateCode.onAdClick);
        }
        // No activity is started: SendVideoEvent works without one. Clicks on types 1 to 4 reach
        // Unity with state 3, in the order of values(), and any other VideoType constant sends
        // nothing.
        assertEquals(List.of("OnVideoEvent(1-3)", "OnVideoEvent(2-3)", "OnVideoEvent(3-3)", "OnVideoEvent(4-3)"), unity());
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own runtime class, not its superclasses.
        // setAccessible opens private fields.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static IHNAdListener listenerOf(Object ad) throws ReflectiveOperationException {
        // HNAd keeps the listener it was built with in its private field "listener".
        return (IHNAdListener) field(ad, "listener");
    }
}
