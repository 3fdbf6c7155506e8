/*
 * Bridges a Unity game to the Xiaomi Mimo ad SDK and to the TalkingData and DataEye analytics
 * through one process-wide instance that keeps its state in static fields. applicationOnCreate
 * must run first: it reads the ad properties and starts the SDKs, and the Mimo callback sets
 * isReady. init then creates the interstitial and video wrappers that loadVideo, video, loadIns
 * and Ins use, so those calls need init to have run. Every Activity-taking entry point except
 * setListener posts its work to the UI thread, and the ad calls print and drop any exception.
 * Results go back to Unity through UnitySendMessage to the object named by setListener.
 */
package com.welretia.superad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.welretia.superad_xiaomi.HorizonInterstitialActivity;
import com.welretia.superad_xiaomi.RewardVideoDemoActivity;
import com.dataeye.DCAgent;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;

import java.util.Properties;

public class SuperADManager {

    private static final String TAG = "ADManager";
    /**
     * Time of the last exit press in ms since the epoch; it starts at 0, so the first press always
     * shows the prompt.
     */
    private long firstTime = 0;
    /**
     * Name of the Unity GameObject that receives every UnitySendMessage; it stays empty until
     * setListener is called.
     */
    static String objname = "";
    /**
     * Null when reading fails, which makes applicationOnCreate return early and loadVideo skip
     * loading.
     */
    static Properties prop;
    static RewardVideoDemoActivity video ;
    static HorizonInterstitialActivity ins ;
    /**
     * Starts true and is changed only by the Mimo init callbacks, so calls made before the
     * callback fires are not blocked.
     */
    static Boolean isReady = true;
    /**
     * Overwritten by each loadVideo with the key of the requested slot.
     */
    static String Video_Key;
    /**
     * Read once in applicationOnCreate; null or empty makes loadIns and Ins do nothing.
     */
    static String Inter_Key;
    /**
     * The holder class is initialized only on the first call, so the instance is created lazily,
     * and JVM class initialization makes that creation thread-safe.
     */
    public static SuperADManager getInstance() { return ADManagerHolder.sInstance; }

    private static class ADManagerHolder {

        private static final SuperADManager sInstance = new SuperADManager();
    }

    //初始化，用于生命周期的分发
    public void applicationOnCreate(Context application) {
        prop = ADTools.readProperties(application);
        // Without properties no SDK is initialized and Inter_Key stays null.
        if(prop == null) return;
        String TDKey = prop.getProperty("TalkingData_APPID");
        String DEKey = prop.getProperty("DataEye_APPID");
        String XiaomiKey = prop.getProperty("XiaoMi_APPID");
        Inter_Key = prop.getProperty("XiaoMi_Inter_Key");
        //初始化TalkingData
        TalkingDataGA.init(application,  TDKey, "XiaoMi");
        // The analytics account is the TalkingData device id, marked anonymous, so no login is
        // needed.
        TDGAAccount.setAccount(TalkingDataGA.getDeviceId(application)).setAccountType(TDGAAccount.AccountType.ANONYMOUS);
        //初始化DataEye
        DCAgent.initConfig(application, DEKey, "XiaoMi");
        //初始化XiaomiMimo
        MimoSdk.init(application, XiaomiKey,"fake_app_key","fake_app_token",new IMimoSdkListener() {
            @Override
            public void onSdkInitSuccess() {
                Log.d(TAG, "小米SDK初始化成功!");
                SuperADManager.isReady = true;
            }

            @Override
            public void onSdkInitFailed() {
                Log.d(TAG, "小米SDK初始化失败!");
                // From here on init, loadVideo, video, loadIns and Ins skip their work.
                SuperADManager.isReady = false;
            }
        });
        MimoSdk.setEnableUpdate(false);
        Log.d(TAG, "Data InitSuccess!");
    }


    public void init(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is init");
                // If the Mimo callback has not arrived yet, isReady is still true and the wrappers
                // are created anyway.
                if(isReady){
                    //初始化广告
                    ins = new HorizonInterstitialActivity();
                    // The video wrapper gets its ad worker only later, in loadVideo, while the
                    // interstitial worker is set up right away.
                    video = new RewardVideoDemoActivity();
                    ins.initIns(activity);
                }
             }
        });
    }

    public void login(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is login");
            }
        });
    }

    public void exit(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is exit");
                //回调给Unity
                exitWindows();
                // Two presses within 2000 ms quit. Presses at t and t+1500 differ by 1500, so the
                // second one exits. A second press at t+2500 differs by 2500, so the toast shows
                // again and that press becomes the new first one.
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(activity, "再按一次退出", Toast.LENGTH_LONG).show();
                    firstTime = secondTime;
                } else {
                    activity.finish();
                    // System.exit ends the whole process, not just the activity, right after
                    // finish.
                    System.exit(0);
                }
            }
        });
    }

    //加载视频
    public void loadVideo(final Activity activity,  final int num) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is loadVideo 广告位" + num);
                if(isReady && prop != null){
                    // The slot number picks the property: num 2 reads XiaoMi_Video_Key.2. A
                    // missing or empty value logs that the slot does not exist.
                    Video_Key = prop.getProperty("XiaoMi_Video_Key." + num);
                    if(Video_Key != null && Video_Key.length() != 0) {
                        try {
                            // Each call recycles the wrapper's previous worker and replaces it
                            // with one for this key.
                            video.loadvideo(activity, Video_Key);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else{
                        Log.d(TAG, "没有这个广告位");
                    }
                }
            }
        });
    }

    //显示视频
    public void video(final Activity  activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is video");
                if(isReady) {
                    //激励视频
                    try {
                        // Shows the last loaded video, or starts loading again when it is not
                        // ready; the reward is reported later through callBcakUnity.
                        video.showvideo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    //加载插屏
    public void loadIns(final Activity activity) {
        //插屏广告
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is loadInsVideo");
                if(isReady && Inter_Key != null && Inter_Key.length() != 0) {
                    try {
                        Log.d(TAG, "Inter_Key ：" + Inter_Key);
                        // Only requests the ad; Ins shows it later.
                        ins.loadins(Inter_Key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //显示插屏
    public void Ins(final Activity activity) {
        //插屏广告
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is Insvideo");
                if(isReady && Inter_Key != null && Inter_Key.length() != 0) {
                    try {
                        // The wrapper waits 2.5 s and then reloads instead of showing when the ad
                        // is not ready, so another call is needed in that case.
                        ins.showins(Inter_Key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //接收Unity传递的回调对象名
    public void setListener(final Activity  activity, String obj) {
        // Unlike the other entry points, this runs on the caller's thread; every later message to
        // Unity uses this name.
        objname = obj;
        Log.d(TAG, "设置回调对象为" + obj);
    }

    //回调给unity 激励视频看完
    public void callBcakUnity() {
        Log.e(TAG, "观看完成_回调对象名为:" + objname);
        // Sent by the video wrapper when a video that was completed or rewarded is closed.
        UnityPlayer.UnitySendMessage(objname, "VideoAdsCallBack", "");//回调函数
    }

    //回调给unity 缓存了一个视频 可以进行展示
    public void videoCanShow(){
        Log.e(TAG, "视频缓存完成_回调对象名为:" + objname);
        // Sent each time the video worker reports a loaded ad.
        UnityPlayer.UnitySendMessage(objname, "VideoAdsLoadSuccess", "");//回调函数
    }

    //回调给unity 渠道无激励视频 隐藏按钮
    public void disableADBbutton() {
        Log.e(TAG, "渠道无激励视频 隐藏按钮");
        UnityPlayer.UnitySendMessage(objname, "DisableADBbutton", "");//回调函数
    }

    //回调给unity 无分享 隐藏分享按钮
    public void disableShare() {
        Log.e(TAG, "渠道不支持分享，屏蔽分享按钮");
        UnityPlayer.UnitySendMessage(objname, "DisableShare", "");//回调函数
    }

    //回调给unity 无弹出窗口 由unity自己实现退出窗口界面
    public void exitWindows() {
        Log.e(TAG, "渠道无退出窗口 游戏使用自己的退出窗口 ");
        UnityPlayer.UnitySendMessage(objname, "ExitWindows", "");//回调函数
    }

    //用于生命周期的分发
    public void onResume(final Context context) {
        Log.e(TAG, "onResume");
        // Forwarded straight to DataEye on the caller's thread, without posting to the UI thread.
        DCAgent.onResume(context);
    }

    //用于生命周期的分发
    public void onPause(final Context context) {
        Log.e(TAG, "onPause");
        DCAgent.onPause(context);
    }
}
