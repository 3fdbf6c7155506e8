/*
 * Checks SuperADManager end to end against the logging stubs. The stubs report SDK and Unity calls
 * only through the log, so each test drives the singleton manager and counts the matching log
 * lines. Some tests write the manager's static fields (ins, video, isReady, Inter_Key) directly to
 * set up a case. The flows that show an ad run init and then a load before video or Ins.
 */
package com.welretia.superad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;

import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Robolectric starts ADApplication from the manifest before each test; the tests then call the
 * plug-in as the Unity game does. What reaches the game and the SDKs is read from the log.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperADManagerTest {

    private final SuperADManager manager = SuperADManager.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so it is a live activity for
        // the ad and toast calls.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Names the Unity object for callbacks, so the manager's messages log as "UnitySendMessage
        // Game.<method>", which is the text the assertions look for.
        manager.setListener(activity, "Game");
    }

    /** How many log lines hold this text. */
    private static long logged(String text) {
        // Matches substrings of the message only, never the tag. So "load AD_INTERSTITIAL" counts
        // every interstitial load, and lines logged by the app start before the test count too.
        return ShadowLog.getLogs().stream().filter(item -> item.msg.contains(text)).count();
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward and runs every posted task that falls due in that
        // span; the interstitial's delayed show only runs through this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Every ad call, with the interstitial's delay passed: none reaches the ad SDK or the game. */
    private void assertAdCallsReachNoSdk() {
        manager.loadVideo(activity, 1);
        manager.video(activity);
        manager.loadIns(activity);
        manager.Ins(activity);
        // 2500 ms covers the interstitial's delay, so a show posted by Ins would already have run.
        idle(2500);
        assertEquals(0, logged("MimoSdk"));
        assertEquals(0, logged("UnitySendMessage"));
    }

    @Test
    public void appStartReadsShippedIdsAndStartsTheSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ADApplication);
        // Comes from the superad.properties asset, which was read at app start before the test
        // began.
        assertEquals("YOUR_XIAOMI_APPID", SuperADManager.prop.getProperty("XiaoMi_APPID"));
        assertEquals("YOUR_XIAOMI_INTERSTITIAL_SLOT", SuperADManager.Inter_Key);
        assertEquals(1, logged("init appId=YOUR_TALKINGDATA_APPID channel=XiaoMi"));
        // The account line carries the stub's device id, so it is computed here the same way in
        // order to match that line.
        String deviceId = TalkingDataGA.getDeviceId(RuntimeEnvironment.getApplication());
        assertEquals(1, logged("setAccountType " + deviceId + " ANONYMOUS"));
        assertEquals(1, logged("initConfig appId=YOUR_DATAEYE_APPID"));
        // This substring matches only the Mimo init line; TalkingData's init line carries its own
        // app id.
        assertEquals(1, logged("init appId=YOUR_XIAOMI_APPID"));
        assertEquals(1, logged("setEnableUpdate false"));
        // Set by the Mimo stub's success callback, which it gives for any non-empty app id.
        assertTrue(SuperADManager.isReady);
    }

    @Test
    public void appStartWithoutPropertiesFileSkipsSetUp() {
        // Drops the log of the start before this test, so the counts below see only this second
        // start.
        ShadowLog.clear();
        // The assets come from the system resources, which hold no superad.properties, so
        // readProperties returns null.
        manager.applicationOnCreate(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        });
        assertNull(SuperADManager.prop);
        // "init appId=" matches both TalkingData's and Mimo's init lines, so a count of zero means
        // neither SDK was started.
        assertEquals(0, logged("init appId="));
        assertEquals(0, logged("initConfig"));
    }

    @Test
    public void initBuildsTheWrappersOnlyWhileAdsAreOn() {
        // Cleared first, so the non-null checks show that this init call built the wrappers.
        SuperADManager.ins = null;
        SuperADManager.video = null;
        manager.init(activity);
        assertNotNull(SuperADManager.ins);
        assertNotNull(SuperADManager.video);

        // As the ad SDK's failure callback leaves it: no wrappers, and the ad calls do nothing.
        SuperADManager.isReady = false;
        SuperADManager.ins = null;
        SuperADManager.video = null;
        manager.init(activity);
        assertNull(SuperADManager.ins);
        assertNull(SuperADManager.video);
        assertAdCallsReachNoSdk();
    }

    @Test
    public void rewardedVideoLoadsShowsAndCallsTheGameBack() {
        manager.init(activity);
        manager.loadVideo(activity, 1);
        // Slot 1 maps to the key YOUR_XIAOMI_VIDEO_SLOT_1. The stub fills the worker at once, and
        // its onAdLoaded reaches the game as VideoAdsLoadSuccess.
        assertEquals(1, logged("load AD_REWARDED_VIDEO YOUR_XIAOMI_VIDEO_SLOT_1"));
        assertEquals(1, logged("UnitySendMessage Game.VideoAdsLoadSuccess"));

        // The player closes the video before it ends: no reward reaches the game.
        SuperADManager.video.onVideoStart();
        SuperADManager.video.onAdDismissed();
        assertEquals(0, logged("UnitySendMessage Game.VideoAdsCallBack"));

        // The stub's show calls start, complete and dismissal in turn, so one full play gives
        // exactly one VideoAdsCallBack.
        manager.video(activity);
        assertEquals(1, logged("UnitySendMessage Game.VideoAdsCallBack"));
        assertEquals(1, logged("onEvent XiaoMi-激励视频-展示"));
        SuperADManager.video.onAdClick();
        assertEquals(1, logged("onEvent XiaoMi-激励视频-点击"));

        // The shown video is used up: the next call loads again instead of showing.
        manager.video(activity);
        assertEquals(1, logged("视频未准备好 加载中"));
        assertEquals(1, logged("UnitySendMessage Game.VideoAdsCallBack"));
    }

    @Test
    public void videoSlotWithoutKeyOnlyLogs() {
        manager.init(activity);
        // Slot 3 has no key, so the manager only logs and reaches neither the SDK nor the game.
        manager.loadVideo(activity, 3);
        assertEquals(1, logged("没有这个广告位"));
        assertEquals(0, logged("load AD_REWARDED_VIDEO"));
        assertEquals(0, logged("UnitySendMessage"));
    }

    @Test
    public void interstitialLoadsThenShowsAfterTwoAndAHalfSeconds() {
        manager.init(activity);
        manager.loadIns(activity);
        assertEquals(1, logged("load AD_INTERSTITIAL YOUR_XIAOMI_INTERSTITIAL_SLOT"));

        manager.Ins(activity);
        // The show is posted 2500 ms ahead: after 2499 ms it has not run, and one more millisecond
        // runs it.
        idle(2499);
        assertEquals(0, logged("show AD_INTERSTITIAL"));
        idle(1);
        assertEquals(1, logged("show AD_INTERSTITIAL"));
        assertEquals(1, logged("onEvent XiaoMi-插屏广告-展示"));

        // Not ready any more: loaded instead of shown.
        manager.Ins(activity);
        idle(2500);
        assertEquals(1, logged("广告未加载好 缓存中"));
        assertEquals(2, logged("load AD_INTERSTITIAL"));
        assertEquals(1, logged("show AD_INTERSTITIAL"));
    }

    @Test
    public void interstitialCallsDoNothingWhileTheKeyIsEmpty() {
        manager.init(activity);
        // The stub logs a load line even for an empty slot id, and "AD_INTERSTITIAL" matches both
        // load and show lines. A count of zero therefore shows the manager stops before calling
        // the SDK.
        SuperADManager.Inter_Key = "";
        manager.loadIns(activity);
        manager.Ins(activity);
        idle(2500);
        assertEquals(0, logged("AD_INTERSTITIAL"));
    }

    @Test
    public void firstExitSendsExitWindowsAndShowsTheHint() {
        manager.exit(activity);
        assertEquals(1, logged("UnitySendMessage Game.ExitWindows"));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // The first press only warns; the activity stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginLogsAndLifecycleReachesDataEye() {
        manager.login(activity);
        assertEquals(1, logged("This is login"));
        manager.onResume(activity);
        // Robolectric's SystemClock moves with the looper clock, so the stub's session length
        // comes out at exactly the 1000 ms idled here.
        idle(1000);
        manager.onPause(activity);
        assertEquals(1, logged("session lasted 1000 ms"));
    }

    @Test
    public void buttonMessagesReachTheNamedObject() {
        manager.disableADBbutton();
        manager.disableShare();
        assertEquals(1, logged("UnitySendMessage Game.DisableADBbutton"));
        assertEquals(1, logged("UnitySendMessage Game.DisableShare"));
    }

    @Test
    public void adCallsBeforeInitAreCaughtNotThrown() {
        // No wrappers have been built; the test fails if any of these calls throws.
        SuperADManager.ins = null;
        SuperADManager.video = null;
        assertAdCallsReachNoSdk();
    }
}
