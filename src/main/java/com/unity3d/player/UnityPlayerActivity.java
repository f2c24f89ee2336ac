/*
 * Hosts the Unity player as the app's only content view and connects it to HNCUnionSDK for login,
 * custom data, quitting and seven HNAd slots: a banner, two interstitials, a reward video, a
 * full-screen video and two feed ads. onCreate builds the player and stores the instance in the
 * static mGameMainActivity. It then creates and preloads the ads and starts login. Every static ad
 * and login method reads that static, so none of them may run before onCreate. Lifecycle callbacks
 * that reach the ads call the Unity player first, then the SDK, then each non-null ad in one fixed
 * order. Stored show flags and reload timestamps decide when a show request becomes a load.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;

/**
 * Implementing IUnityPlayerLifecycleEvents lets the player call back into onUnityPlayerUnloaded
 * and onUnityPlayerQuitted.
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents
{
	private static final String TAG = UnityPlayerActivity.class.getSimpleName();

	protected UnityPlayer mUnityPlayer; // don't change the name of this variable; referenced from native code

	/**
	 * Static handle to the live activity, assigned in onCreate. The static ad, visibility and
	 * login methods dereference it, so calling any of them earlier throws NullPointerException. A
	 * later onCreate overwrites it with the newer instance.
	 */
	public static UnityPlayerActivity mGameMainActivity;

	/**
	 * Each slot stays null until initAd creates it, which is why every lifecycle forward checks
	 * for null before calling the ad.
	 */
	private HNAd bannerAd;
	private HNAd interstitialAd1, interstitialAd2;
	private HNAd rewardVideoAd;
	private HNAd fullVideoAd;
    private HNAd feedAd,feed2Ad;
	/**
	 * Time in ms of the last reload that showRewardVideoAd allowed; 0 means none has happened yet.
	 * It is static, so it outlives a single activity instance.
	 */
	private static long mRewardVideoTime = 0;
	/**
	 * Same throttle timestamp as mRewardVideoTime, used only by showFullVideoAd.
	 */
	private static long mFullVideoTime = 0;
	/**
	 * Desired banner visibility, written by setBannerShow and cleared on dismissal. The banner's
	 * onAdReady re-applies it, so a show requested while the ad was still loading takes effect
	 * once it is ready.
	 */
	private boolean mBannerIsShow;
	/**
	 * Desired visibility for feedAd, with the same write, clear and re-apply rules as
	 * mBannerIsShow; mFeed2IsShow does the same for feed2Ad.
	 */
	private boolean mFeedIsShow;
    private boolean mFeed2IsShow;

	// Setup activity layout
	@Override protected void onCreate (Bundle savedInstanceState)
	{
		// This call must come before setContentView, because Android rejects window feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// Hook for a subclass to rewrite the launch arguments. The result is written back into the
		// intent's "unity" extra before the player is created. A missing extra passes null through
		// unchanged.
		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		getIntent().putExtra("unity", cmdLine);

		// The activity is passed twice: once as the context and once as the receiver of the
		// player's unload and quit callbacks.
		mUnityPlayer = new UnityPlayer(this, this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		// The static is assigned before requestCustomData, initAd and login run, because those
		// paths reach the activity through it.
		mGameMainActivity = this;

		//初始化SDK
		HNCUnionSDK.onMainActivityCreate(this);

		// The custom data request forwards its result to Unity as a string: the data on success,
		// or the error message on failure.
		UnityPlayerActivity.requestCustomData(this, new IHNCustomListener() {
			@Override
			public void onSuccess(String str) {
				Log.i(TAG, "custom data str : " + str);
				SDKListener.CallUnityMethod(SDKListener.UnityMethod.OnRequestCustomDataSucceed, str);
			}

			@Override
			public void onFail(String errMsg) {
				Log.i(TAG, errMsg);
				SDKListener.CallUnityMethod(SDKListener.UnityMethod.OnRequestCustomDataFailed, errMsg);
			}
		});

		// initAd reaches rewardVideoAd through mGameMainActivity by way of loadRewardVideoAd, and
		// login passes the static as its activity. Both calls must therefore stay after the
		// assignment above.
		initAd();
		login();
	}

	// When Unity player unloaded move task to background
	@Override public void onUnityPlayerUnloaded() {
		// When the player unloads, the task moves to the background instead of the activity
		// finishing.
		moveTaskToBack(true);
	}

	// Callback before Unity player process is killed
	@Override public void onUnityPlayerQuitted() {
	}

	@Override protected void onNewIntent(Intent intent)
	{
		// To support deep linking, we need to make sure that the client can get access to
		// the last sent intent. The clients access this through a JNI api that allows them
		// to get the intent set on launch. To update that after launch we have to manually
		// replace the intent with the one caught here.
		setIntent(intent);
		mUnityPlayer.newIntent(intent);
		// After the player, the SDK and every created ad also receive the replacement intent.
		HNCUnionSDK.onNewIntent(this, intent);
		if (bannerAd != null) {
			bannerAd.onNewIntent(intent);
		}
		if (interstitialAd1 != null) {
			interstitialAd1.onNewIntent(intent);
		}
		if (interstitialAd2 != null) {
			interstitialAd2.onNewIntent(intent);
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onNewIntent(intent);
		}
		if (fullVideoAd != null) {
			fullVideoAd.onNewIntent(intent);
		}
		if (feedAd != null) {
			feedAd.onNewIntent(intent);
		}
		if (feed2Ad != null) {
			feed2Ad.onNewIntent(intent);
		}
	}

	/**
	 * Each created ad may write its own state into the same bundle. The SDK is not called here.
	 */
	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (bannerAd != null) {
			bannerAd.onSaveInstanceState(outState);
		}
		if (interstitialAd1 != null) {
			interstitialAd1.onSaveInstanceState(outState);
		}
		if (interstitialAd2 != null) {
			interstitialAd2.onSaveInstanceState(outState);
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onSaveInstanceState(outState);
		}
		if (fullVideoAd != null) {
			fullVideoAd.onSaveInstanceState(outState);
		}
		if (feedAd != null) {
			feedAd.onSaveInstanceState(outState);
		}
		if (feed2Ad != null) {
			feed2Ad.onSaveInstanceState(outState);
		}
	}

	@Override protected void onDestroy ()
	{
		// The Unity player is torn down first, then the SDK and the ads. super.onDestroy runs
		// last.
		mUnityPlayer.destroy();

		HNCUnionSDK.onDestroy(this);
		if (bannerAd != null) {
			bannerAd.onDestroy();
		}
		if (interstitialAd1 != null) {
			interstitialAd1.onDestroy();
		}
		if (interstitialAd2 != null) {
			interstitialAd2.onDestroy();
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onDestroy();
		}
		if (fullVideoAd != null) {
			fullVideoAd.onDestroy();
		}
		if (feedAd != null) {
			feedAd.onDestroy();
		}
		if (feed2Ad != null) {
			feed2Ad.onDestroy();
		}
		super.onDestroy();
	}

	// Pause Unity
	@Override protected void onStop()
	{
		super.onStop();
		// onStop and onStart pause and resume only when resizable windows are allowed; otherwise
		// onPause and onResume do it. The two pairs split the work by this flag.
		if (!MultiWindowSupport.getAllowResizableWindow(this))
		{
			// Only pause here if the multiwindow is resizable
			return;
		}

		mUnityPlayer.pause();
		// When resizable windows are not allowed, the SDK and ad stop calls are skipped here along
		// with the pause, and those components get onPause instead.
		HNCUnionSDK.onStop(this);
		if (bannerAd != null) {
			bannerAd.onStop();
		}
		if (interstitialAd1 != null) {
			interstitialAd1.onStop();
		}
		if (interstitialAd2 != null) {
			interstitialAd2.onStop();
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onStop();
		}
		if (fullVideoAd != null) {
			fullVideoAd.onStop();
		}
		if (feedAd != null) {
			feedAd.onStop();
		}
		if (feed2Ad != null) {
			feed2Ad.onStop();
		}
	}

	// Resume Unity
	@Override protected void onStart()
	{
		super.onStart();
		if (!MultiWindowSupport.getAllowResizableWindow(this))
		{
			// Only resume here if the multiwindow is resizable
			return;
		}

		mUnityPlayer.resume();
		HNCUnionSDK.onStart(this);
		if (bannerAd != null) {
			bannerAd.onStart();
		}
		if (interstitialAd1 != null) {
			interstitialAd1.onStart();
		}
		if (interstitialAd2 != null) {
			interstitialAd2.onStart();
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onStart();
		}
		if (fullVideoAd != null) {
			fullVideoAd.onStart();
		}
		if (feedAd != null) {
			feedAd.onStart();
		}
		if (feed2Ad != null) {
			feed2Ad.onStart();
		}
	}

	/**
	 * Restart goes to the SDK and ads unconditionally. The Unity player gets no call here.
	 */
	@Override protected void onRestart() {
		super.onRestart();
		HNCUnionSDK.onRestart(this);
		if (bannerAd != null) {
			bannerAd.onRestart();
		}
		if (interstitialAd1 != null) {
			interstitialAd1.onRestart();
		}
		if (interstitialAd2 != null) {
			interstitialAd2.onRestart();
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onRestart();
		}
		if (fullVideoAd != null) {
			fullVideoAd.onRestart();
		}
		if (feedAd != null) {
			feedAd.onRestart();
		}
		if (feed2Ad != null) {
			feed2Ad.onRestart();
		}
	}

	// Pause Unity
	@Override protected void onPause()
	{
		super.onPause();

		// The mode is saved on every pause, before the early return below, so it is recorded
		// whichever branch runs.
		MultiWindowSupport.saveMultiWindowMode(this);
		if (MultiWindowSupport.getAllowResizableWindow(this))
		{
			// Do not pause if the multiwindow is resizable
			return;
		}

		mUnityPlayer.pause();
		HNCUnionSDK.onPause(this);
		if (bannerAd != null) {
			bannerAd.onPause();
		}
		if (interstitialAd1 != null) {
			interstitialAd1.onPause();
		}
		if (interstitialAd2 != null) {
			interstitialAd2.onPause();
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onPause();
		}
		if (fullVideoAd != null) {
			fullVideoAd.onPause();
		}
		if (feedAd != null) {
			feedAd.onPause();
		}
		if (feed2Ad != null) {
			feed2Ad.onPause();
		}
	}

	@Override protected void onResume()
	{
		super.onResume();

		// Resumes when resizable windows are not allowed, or when they are allowed and
		// isMultiWindowModeChangedToTrue reports true. In the remaining case the resume was left
		// to onStart.
		if ( ( MultiWindowSupport.getAllowResizableWindow(this) ) && ( ! MultiWindowSupport.isMultiWindowModeChangedToTrue(this) ) )
		{
			// Do not resume if the multiwindow is resizable
			// and the multiwindow mode not changed to true.
			return;
		}

		mUnityPlayer.resume();
		HNCUnionSDK.onResume(this);
		if (bannerAd != null) {
			bannerAd.onResume();
		}
		if (interstitialAd1 != null) {
			interstitialAd1.onResume();
		}
		if (interstitialAd2 != null) {
			interstitialAd2.onResume();
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onResume();
		}
		if (fullVideoAd != null) {
			fullVideoAd.onResume();
		}
		if (feedAd != null) {
			feedAd.onResume();
		}
		if (feed2Ad != null) {
			feed2Ad.onResume();
		}
	}

	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only TRIM_MEMORY_RUNNING_CRITICAL reaches the player; other trim levels go to the
		// framework alone.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
			mUnityPlayer.lowMemory();
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
		HNCUnionSDK.onConfigurationChanged(this, newConfig);
		if (bannerAd != null) {
			bannerAd.onConfigurationChanged(newConfig);
		}
		if (interstitialAd1 != null) {
			interstitialAd1.onConfigurationChanged(newConfig);
		}
		if (interstitialAd2 != null) {
			interstitialAd2.onConfigurationChanged(newConfig);
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onConfigurationChanged(newConfig);
		}
		if (fullVideoAd != null) {
			fullVideoAd.onConfigurationChanged(newConfig);
		}
		if (feedAd != null) {
			feedAd.onConfigurationChanged(newConfig);
		}
		if (feed2Ad != null) {
			feed2Ad.onConfigurationChanged(newConfig);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Activity results and permission results go only to the SDK, not to any ad slot.
		HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// A back-key press is caught on ACTION_DOWN and turned into the SDK's quit flow. Returning
		// true consumes it, so the Unity player never sees that press. The key release and every
		// other key event fall through to the checks below.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

			Log.i(TAG, "调用退出接口---->");

			HNCUnionSDK.quit(this, new IHNQuitResultListener() {
				@Override
				public void onQuit() {
					// A confirmed quit finishes the activity, then kills the process and exits the
					// VM right away, so onDestroy and other teardown may not get to run.
					UnityPlayerActivity.this.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}

				// Cancelling the quit leaves the game running with no further action.
				@Override
				public void onCancel() {

				}
			});

			return true;
		}

		// ACTION_MULTIPLE events are routed by the framework to onKeyMultiple, not to onKeyDown or
		// onKeyUp, so they are injected into the player directly here.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Key and motion events that reach the activity go to the player. Its return value tells the
	 * framework whether each event was consumed.
	 */
	@Override public boolean onKeyUp(int keyCode, KeyEvent event)               { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)             { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onTouchEvent(MotionEvent event)                    { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onGenericMotionEvent(MotionEvent event)            { return mUnityPlayer.injectEvent(event); }

	/**
	 * Identity hook that returns the arguments unchanged; a subclass overrides it to alter them
	 * before the player starts.
	 */
	protected String updateUnityCommandLineArguments(String cmdLine)
	{
		return cmdLine;
	}

	/**
	 * Each slot is created only when null, so a second call only fills in missing slots.
	 * Interstitials and the full video load immediately, and the reward video loads through
	 * loadRewardVideoAd. The banner and both feeds are created without any request; their first
	 * request comes from a show or visibility call.
	 */
	public void initAd() {
		//创建广告对象
		if (bannerAd == null) {
			// The banner listener only logs and tracks visibility. Unlike the other slots, it
			// sends no event to Unity.
			bannerAd = new HNAd(this, new IHNAdListener() {
				@Override
				public void onAdShow() {
					Log.i(TAG, "banner onAdShow");
				}

				@Override
				public void onAdFailed(HNAdError hnAdError) {
					Log.i(TAG, "banner onAdFailed: " + hnAdError.toString());
				}

				@Override
				public void onAdReady() {
					// Readiness re-applies the stored flag. If Unity asked for the banner while it
					// was loading, it now becomes visible; if Unity hid it in the meantime, it
					// stays hidden.
					Log.i(TAG, "banner onAdReady");
					//广告展示就绪，展示广告
					setBannerShow(mBannerIsShow);
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "banner onAdClick");
				}

				@Override
				public void onAdDismissed() {
					// Clearing the flag on dismissal stops a later ready callback from bringing
					// the banner back.
					Log.i(TAG, "banner onAdDismissed");
					//广告关闭
					mBannerIsShow = false;
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "banner onAdReward");
				}
			}, HNAdType.BANNER);
		}
		if (interstitialAd1 == null) {
			//插屏广告
			interstitialAd1 = new HNAd(this, new IHNAdListener() {
				@Override
				public void onAdShow() {
					Log.i(TAG, "interstitial1 onAdShow");
					// Each listener event is reported to Unity through AdConstant.SendVideoEvent,
					// with the slot's video type and the matching state code.
					AdConstant.SendVideoEvent(AdConstant.VideoType.Insert1, AdConstant.ADStateCode.onAdShow);
				}

				@Override
				public void onAdFailed(HNAdError hnAdError) {
					Log.i(TAG, "interstitial1 onAdFailed: " + hnAdError.toString());
					AdConstant.SendVideoEvent(AdConstant.VideoType.Insert1, AdConstant.ADStateCode.onAdFailed);
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "interstitial1 onAdReady");
					AdConstant.SendVideoEvent(AdConstant.VideoType.Insert1, AdConstant.ADStateCode.onAdReady);
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "interstitial1 onAdClick");
					AdConstant.SendVideoEvent(AdConstant.VideoType.Insert1, AdConstant.ADStateCode.onAdClick);
				}

				@Override
				public void onAdDismissed() {
					// Dismissal immediately requests the next interstitial, so the slot has fresh
					// content for the next showInterstitialAd1 call. The null check skips the
					// reload if the field is not set.
					Log.i(TAG, "interstitial1 onAdDismissed");
					AdConstant.SendVideoEvent(AdConstant.VideoType.Insert1, AdConstant.ADStateCode.onAdDismissed);
					//广告关闭，加载下一条广告
					if (interstitialAd1 != null) {
						Log.i(TAG, "interstitial1 Load");
						interstitialAd1.loadAd(AdConstant.INTERSTITIAL1_ID);
					}
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "interstitial1 onAdReward");
					AdConstant.SendVideoEvent(AdConstant.VideoType.Insert1, AdConstant.ADStateCode.onAdReward);
				}
			}, HNAdType.INTERSTITIAL);
			// The first interstitial is preloaded right after creation, using the same ID as the
			// reload and the show call.
			interstitialAd1.loadAd(AdConstant.INTERSTITIAL1_ID);
		}
		if (interstitialAd2 == null) {
			//插屏广告
			interstitialAd2 = new HNAd(this, new IHNAdListener() {
				@Override
				public void onAdShow() {
					// Interstitial 2 mirrors slot 1, with its own ID, its own Insert2 type and its
					// own reload on dismissal.
					Log.i(TAG, "interstitial2 onAdShow");
					AdConstant.SendVideoEvent(AdConstant.VideoType.Insert2, AdConstant.ADStateCode.onAdShow);
				}

				@Override
				public void onAdFailed(HNAdError hnAdError) {
					Log.i(TAG, "interstitial2 onAdFailed: " + hnAdError.toString());
					AdConstant.SendVideoEvent(AdConstant.VideoType.Insert2, AdConstant.ADStateCode.onAdFailed);
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "interstitial2 onAdReady");
					AdConstant.SendVideoEvent(AdConstant.VideoType.Insert2, AdConstant.ADStateCode.onAdReady);
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "interstitial2 onAdClick");
					AdConstant.SendVideoEvent(AdConstant.VideoType.Insert2, AdConstant.ADStateCode.onAdClick);
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "interstitial2 onAdDismissed");
					AdConstant.SendVideoEvent(AdConstant.VideoType.Insert2, AdConstant.ADStateCode.onAdDismissed);
					//广告关闭，加载下一条广告
					if (interstitialAd2 != null) {
						Log.i(TAG, "interstitial2 Load");
						interstitialAd2.loadAd(AdConstant.INTERSTITIAL2_ID);
					}
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "interstitial2 onAdReward");
					AdConstant.SendVideoEvent(AdConstant.VideoType.Insert2, AdConstant.ADStateCode.onAdReward);
				}
			}, HNAdType.INTERSTITIAL);
			interstitialAd2.loadAd(AdConstant.INTERSTITIAL2_ID);
		}
		// The reward video loads through the static loadRewardVideoAd, which reads the field via
		// mGameMainActivity. This works only because onCreate assigned the static before calling
		// initAd.
		if (rewardVideoAd == null) {
			//激励视频广告
			rewardVideoAd = new HNAd(this, new IHNAdListener() {
				@Override
				public void onAdShow() {
					Log.i(TAG, "rewardVideo onAdShow");
					AdConstant.SendVideoEvent(AdConstant.VideoType.Reward, AdConstant.ADStateCode.onAdShow);
				}

				@Override
				public void onAdFailed(HNAdError hnAdError) {
					Log.i(TAG, "rewardVideo onAdFailed: " + hnAdError.toString());
					AdConstant.SendVideoEvent(AdConstant.VideoType.Reward, AdConstant.ADStateCode.onAdFailed);
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "rewardVideo onAdReady");
					AdConstant.SendVideoEvent(AdConstant.VideoType.Reward, AdConstant.ADStateCode.onAdReady);
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "rewardVideo onAdClick");
					AdConstant.SendVideoEvent(AdConstant.VideoType.Reward, AdConstant.ADStateCode.onAdClick);
				}

				@Override
				public void onAdDismissed() {
					// Reloading on dismissal means the next showRewardVideoAd normally finds a
					// ready ad. The throttled reload there covers the cases where it does not.
					Log.i(TAG, "rewardVideo onAdDismissed");
					AdConstant.SendVideoEvent(AdConstant.VideoType.Reward, AdConstant.ADStateCode.onAdDismissed);
					//广告关闭，加载下一条广告
					if (rewardVideoAd != null) {
						Log.i(TAG, "rewardVideo load");
						rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
					}
				}

				@Override
				public void onAdReward() {
					// Reward completion reaches Unity only through this event, tagged with the
					// Reward type.
					Log.i(TAG, "rewardVideo onAdReward");
					AdConstant.SendVideoEvent(AdConstant.VideoType.Reward, AdConstant.ADStateCode.onAdReward);
				}
			}, HNAdType.REWARDVIDEO);
			//激励视频广告单独处理，
         	loadRewardVideoAd();
		}
		if (fullVideoAd == null) {
			//全屏视频广告
			fullVideoAd = new HNAd(this, new IHNAdListener() {
				@Override
				public void onAdShow() {
					Log.i(TAG, "fullVideo onAdShow");
					AdConstant.SendVideoEvent(AdConstant.VideoType.FullScreen, AdConstant.ADStateCode.onAdShow);
				}

				@Override
				public void onAdFailed(HNAdError hnAdError) {
					Log.i(TAG, "fullVideo onAdFailed: " + hnAdError.toString());
					AdConstant.SendVideoEvent(AdConstant.VideoType.FullScreen, AdConstant.ADStateCode.onAdFailed);
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "fullVideo onAdReady");
					AdConstant.SendVideoEvent(AdConstant.VideoType.FullScreen, AdConstant.ADStateCode.onAdReady);
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "fullVideo onAdClick");
					AdConstant.SendVideoEvent(AdConstant.VideoType.FullScreen, AdConstant.ADStateCode.onAdClick);
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "fullVideo onAdDismissed");
					AdConstant.SendVideoEvent(AdConstant.VideoType.FullScreen, AdConstant.ADStateCode.onAdDismissed);
					//广告关闭，加载下一条广告
					if (fullVideoAd != null) {
						Log.i(TAG, "fullVideo load");
						fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
					}
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "rewardVideo onAdReward");
					AdConstant.SendVideoEvent(AdConstant.VideoType.FullScreen, AdConstant.ADStateCode.onAdReward);
				}
			}, HNAdType.FULLVIDEO);
			// The full video is preloaded at creation and reloaded on dismissal, the same way as
			// the interstitials.
			fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
		}
        // The feed is not preloaded. It is requested only through setFeedShow, loadFeedAd or
        // showFeedAd.
        if (feedAd == null) {
			//信息流广告
			feedAd = new HNAd(this, new IHNAdListener() {
				@Override
				public void onAdShow() {
					Log.i(TAG, "feed onAdShow");
					AdConstant.SendVideoEvent(AdConstant.VideoType.MessageFlow, AdConstant.ADStateCode.onAdShow);
				}

				@Override
				public void onAdFailed(HNAdError hnAdError) {
					Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
					AdConstant.SendVideoEvent(AdConstant.VideoType.MessageFlow, AdConstant.ADStateCode.onAdFailed);
				}

				@Override
				public void onAdReady() {
					// As with the banner, readiness re-applies mFeedIsShow, so the feed appears
					// only if Unity still wants it shown.
					Log.i(TAG, "feed onAdReady");
					AdConstant.SendVideoEvent(AdConstant.VideoType.MessageFlow, AdConstant.ADStateCode.onAdReady);
					//广告展示就绪，展示广告
					setFeedShow(mFeedIsShow);
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "feed onAdClick");
					AdConstant.SendVideoEvent(AdConstant.VideoType.MessageFlow, AdConstant.ADStateCode.onAdClick);
				}

				@Override
				public void onAdDismissed() {
					// Dismissal clears the flag and nothing reloads the feed. It returns only when
					// Unity calls setFeedShow(true) or showFeedAd again.
					Log.i(TAG, "feed onAdDismissed");
					AdConstant.SendVideoEvent(AdConstant.VideoType.MessageFlow, AdConstant.ADStateCode.onAdDismissed);
				    //广告关闭，不再刷新，改为用户手动设置，这样可以实现用户手动设置打开或关闭信息流广告
					mFeedIsShow = false;
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "feed onAdReward");
					AdConstant.SendVideoEvent(AdConstant.VideoType.MessageFlow, AdConstant.ADStateCode.onAdReward);
				}
			}, HNAdType.FEED);
		}
        // The second feed mirrors the first, with its own flag and FEED2_ID. Its events use the
        // same MessageFlow type and log text as the first feed, so Unity receives them in the same
        // form.
        if(feed2Ad == null){
            feed2Ad = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                    AdConstant.SendVideoEvent(AdConstant.VideoType.MessageFlow, AdConstant.ADStateCode.onAdShow);
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                    AdConstant.SendVideoEvent(AdConstant.VideoType.MessageFlow, AdConstant.ADStateCode.onAdFailed);
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    AdConstant.SendVideoEvent(AdConstant.VideoType.MessageFlow, AdConstant.ADStateCode.onAdReady);
                    //广告展示就绪，展示广告
                    setFeed2Show(mFeed2IsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                    AdConstant.SendVideoEvent(AdConstant.VideoType.MessageFlow, AdConstant.ADStateCode.onAdClick);
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    AdConstant.SendVideoEvent(AdConstant.VideoType.MessageFlow, AdConstant.ADStateCode.onAdDismissed);
                    //广告关闭，不再刷新，改为用户手动设置，这样可以实现用户手动设置打开或关闭信息流广告
                    mFeed2IsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                    AdConstant.SendVideoEvent(AdConstant.VideoType.MessageFlow, AdConstant.ADStateCode.onAdReward);
                }
            }, HNAdType.FEED);
		}
     }
    /**
     * 设置信息流广告可视化
     * @param isVisible
     */
    public static void setFeedShow(boolean isVisible){
        // The request is stored first so that a later onAdReady can re-apply it, even when feedAd
        // is null and nothing else happens. When showing, a ready ad is just made visible;
        // otherwise loadFeedAd issues showAd, and the resulting onAdReady calls back here with the
        // stored flag. Hiding only toggles visibility and keeps the loaded ad.
        mGameMainActivity.mFeedIsShow = isVisible;
        if(mGameMainActivity.feedAd != null){
            Log.i(TAG,"设置feed广告Visibility："+isVisible);
            if(isVisible){
                if(mGameMainActivity.feedAd.isReady()){
                    mGameMainActivity.feedAd.setVisibility(true);
                }else{
                    loadFeedAd();
                }
            }else{
                mGameMainActivity.feedAd.setVisibility(false);
            }
        }
    }

    /**
     * 信息流广告2可视化
     * @param isVisible
     */
    public static void setFeed2Show(boolean isVisible){
        // Same flow as setFeedShow, applied to feed2Ad and mFeed2IsShow.
        mGameMainActivity.mFeed2IsShow = isVisible;
        if(mGameMainActivity.feed2Ad != null){
            Log.i(TAG,"设置feed广告Visibility："+isVisible);
            if(isVisible){
                if(mGameMainActivity.feed2Ad.isReady()){
                    mGameMainActivity.feed2Ad.setVisibility(true);
                }else{
                    loadFeed2Ad();
                }
            }else{
                mGameMainActivity.feed2Ad.setVisibility(false);
            }
        }
    }

    /**
     * 信息流广告加载
     */
    public static void loadFeedAd(){
        // Calls showAd rather than loadAd, so it both requests and displays the feed, exactly like
        // showFeedAd.
        Log.i(TAG, "加载feed广告---->");
        if (mGameMainActivity.feedAd != null) {
            mGameMainActivity.feedAd.showAd(AdConstant.FEED_ID);
        }
    }

    /**
     * 信息流广告2加载
     */
    public static void loadFeed2Ad(){
        Log.i(TAG, "加载feed广告---->");
        if (mGameMainActivity.feed2Ad != null) {
            mGameMainActivity.feed2Ad.showAd(AdConstant.FEED2_ID);
        }
    }

	/**
	 * banner广告可视化 true:显示，false:隐藏
	 * @param isVisible
	 */
    public static void setBannerShow(boolean isVisible){
    	// Same store-then-apply flow as setFeedShow, using bannerAd, mBannerIsShow and loadBanner.
    	mGameMainActivity.mBannerIsShow = isVisible;
        if(mGameMainActivity.bannerAd != null){
            Log.i(TAG,"设置banner广告Visibility："+isVisible);
            if(isVisible){
                if(mGameMainActivity.bannerAd.isReady()){
                    mGameMainActivity.bannerAd.setVisibility(true);
                }else{
                    loadBanner();
                }
            }else{
                mGameMainActivity.bannerAd.setVisibility(false);
            }
        }
    }
    /**
     * banner广告加载
     */
    public static void loadBanner(){
        // Issues showAd, the same call as showBanner. The banner is never loaded with loadAd.
        if(mGameMainActivity.bannerAd != null){
            Log.i(TAG,"展示banner---->");
            mGameMainActivity.bannerAd.showAd(AdConstant.BANNER_ID);
        }
    }

	/**
	 * 激励视频广告加载,广告点击关闭后数据会自动重新加载
	 */
	public static void loadRewardVideoAd(){
        // Requests a new reward video without showing it. Called from initAd and from the
        // throttled branch of showRewardVideoAd; the dismissal reload calls loadAd directly
        // instead.
        if(mGameMainActivity.rewardVideoAd != null){
            Log.i(TAG, "加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
        }
	}

	/**
	 * 信息流广告展示
	 */
	public static void showFeedAd(){
		// Requests and shows the feed without updating mFeedIsShow. The resulting onAdReady
		// re-applies the last stored flag, so if that flag is false the feed is hidden again.
		Log.i(TAG, "展示feed广告---->");
		if(mGameMainActivity.feedAd != null){
			mGameMainActivity.feedAd.showAd(AdConstant.FEED_ID);
		}
	}

	/**
	 * 信息流广告2展示
	 */
	public static void showFeed2Ad(){
		// Same as showFeedAd, for feed2Ad; the resulting onAdReady re-applies mFeed2IsShow.
		Log.i(TAG, "展示feed广告---->");
		if(mGameMainActivity.feed2Ad != null){
			mGameMainActivity.feed2Ad.showAd(AdConstant.FEED2_ID);
		}
	}

	/**
	 * 全屏视频广告加载
	 */
	public static void loadFullVideoAd() {
        // Requests a new full video without showing it; showFullVideoAd calls it only when the
        // throttle allows.
        if(mGameMainActivity.fullVideoAd != null){
            Log.i(TAG, "加载全屏视频广告---->");
            mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }

	}
	/**
	 * 全屏视频广告
	 */
	public static void showFullVideoAd() {
        if(mGameMainActivity.fullVideoAd != null){
           // A ready ad is shown. Otherwise a reload is allowed at most once per 3000 ms, measured
           // from the last reload that was allowed.
           if (mGameMainActivity.fullVideoAd.isReady()) {
                Log.i(TAG,"展示全屏视频广告...");
                mGameMainActivity.fullVideoAd.showAd(AdConstant.FULLVIDEO_ID);
			} else {
				Log.i(TAG,"full video ad is not ready");
				long curr = System.currentTimeMillis();
				// With mFullVideoTime at 0, the first miss always reloads and stores the time. A
				// miss 1200 ms later is skipped, because 1200 is not greater than 3000; a miss
				// 3500 ms after the stored time reloads and moves the stamp. A miss returns
				// nothing, so Unity learns the outcome only from listener events.
				boolean canReload = curr - mFullVideoTime > 3000 || 0 == mFullVideoTime;
				if(canReload){
                    mFullVideoTime = curr;
                    loadFullVideoAd();
                }

			}
        }
	}
	/**
	 * 展示激励视频广告
	 */
	public static void showRewardVideoAd(){
		if(mGameMainActivity.rewardVideoAd != null){
			if (mGameMainActivity.rewardVideoAd.isReady()) {
				//广告展示就绪，展示广告
				Log.i(TAG,"展示激励视频广告...");
				mGameMainActivity.rewardVideoAd.showAd(AdConstant.REWARDVIDEO_ID);
			} else {
				Log.i(TAG,"reward video ad is not ready");
				long curr = System.currentTimeMillis();
				// Same throttle as showFullVideoAd, with its own timestamp. For misses at 10000,
				// 11000 and 13500 ms, reloads happen only at 10000 and 13500, since those are 1000
				// and 3500 ms after the last stamp.
				boolean canReload = curr - mRewardVideoTime > 3000 || 0 == mRewardVideoTime;
				if(canReload){
					mRewardVideoTime = curr;
					loadRewardVideoAd();
				}

			}
		}
	}
	/**
	 * 展示插屏1广告
	 */
	public static void showInterstitialAd1(){
		// No readiness check or throttle here. showAd is called even if the preload has not
		// finished, and the slot reloads only at creation and after a dismissal.
		if(mGameMainActivity.interstitialAd1 != null){
			Log.i(TAG, "展示插屏1---->");
			mGameMainActivity.interstitialAd1.showAd(AdConstant.INTERSTITIAL1_ID);
		}
	}

	/**
	 * 展示插屏2广告
	 */
	public static void showInterstitialAd2(){
		if(mGameMainActivity.interstitialAd2 != null){
			Log.i(TAG, "展示插屏2---->");
			mGameMainActivity.interstitialAd2.showAd(AdConstant.INTERSTITIAL2_ID);
		}
	}

	/**
	 * 显示 banner
	 */
	public static void showBanner(){
		// Calls showAd without updating mBannerIsShow. The banner's onAdReady then re-applies the
		// stored flag, which may hide it again.
		if(mGameMainActivity.bannerAd != null){
			Log.i(TAG, "展示banner---->");
			mGameMainActivity.bannerAd.showAd(AdConstant.BANNER_ID);
		}
	}

	/**
	 * 登录接口，可获取 用户id
	 */
	public static void login(){
		// Passes mGameMainActivity as the activity, so login works only after onCreate. A failure
		// is only logged, and a success sends nothing to Unity.
		HNCUnionSDK.login(mGameMainActivity, new IHNELoginResultListener() {
			@Override
			public void onSuccess(UserInfo info) {
				Log.i(TAG, "login onSuccess ");
				// A null UserInfo is treated as a success with no details and skips extraction.
				if(info != null){
					Log.i(TAG, info.toString());
					// An empty or missing id or name becomes "". These values stay local and are not sent
					// to Unity.
					String userID = TextUtils.isEmpty(info.getUserId())?"":info.getUserId();
					String userName = TextUtils.isEmpty(info.getUserName())?"":info.getUserName();
					//登录成功，获取用户信息
				}
			}

			@Override
			public void onFailure(String errMsg) {
				Log.i(TAG, "login onFailure errMsg=" + errMsg);
			}
		});
	}
	/**
	 * 请求自定义数据
	 */
	public static void requestCustomData(Activity activity, IHNCustomListener listener) {
		// Thin wrapper that takes any activity and listener; onCreate uses it to route the result
		// to Unity.
		HNCUnionSDK.requestCustomData(activity, listener);
	}
}
