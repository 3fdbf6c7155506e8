package com.welretia.superad_xiaomi;

import android.app.Activity;
import android.util.Log;

import com.welretia.superad.SuperADManager;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.tendcloud.tenddata.TalkingDataGA;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Acts as its own listener. onAdLoaded and onAdDismissed forward to Unity.
 */
public class RewardVideoDemoActivity  implements MimoRewardVideoListener {
    private static final String TAG = "ADManager";
    IRewardVideoAdWorker mLandscapeVideoAdWorker;

    public void initvideo(Activity activity) {
    }
    public void loadvideo(final Activity activity, String key) throws Exception{
        //加载广告 若广告还未缓存 则去加载 若已缓存 则不重复加载
        mLandscapeVideoAdWorker = AdWorkerFactory.getRewardVideoAdWorker(activity, key, AdType.AD_REWARDED_VIDEO);
        mLandscapeVideoAdWorker.setListener(this);
        // recycle runs on the fresh worker before the readiness check, so load starts whenever
        // isReady reports false.
        mLandscapeVideoAdWorker.recycle();
        if (!mLandscapeVideoAdWorker.isReady()) {
            mLandscapeVideoAdWorker.load();
        }
        Log.e(TAG, "加载激励视频");
    }

    public void showvideo() throws Exception{
        //展示广告 未准备好则加载
        if(mLandscapeVideoAdWorker.isReady()) {
            mLandscapeVideoAdWorker.show();
            TalkingDataGA.onEvent("XiaoMi-激励视频-展示");
            Log.e(TAG, "展示激励视频广告");
        }
        else{
            mLandscapeVideoAdWorker.load();
            Log.e(TAG, "视频未准备好 加载中");
        }
    }

    @Override
    public void onAdPresent() {
    }

    @Override
    public void onAdClick() {
        TalkingDataGA.onEvent("XiaoMi-激励视频-点击");
    }

    @Override
    public void onAdDismissed() {
        Log.e(TAG, "onAdDismissed");
        // Unity gets VideoAdsCallBack on any dismissal. onVideoComplete and onStimulateSuccess do
        // nothing, so the reward depends on dismissal alone.
        SuperADManager.getInstance().callBcakUnity();
    }

    @Override
    public void onAdFailed(String s) {
        Log.e(TAG, "onAdFailed" + s);
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onStimulateSuccess() {

    }

    @Override
    public void onAdLoaded(int i) {
        Log.e(TAG, "onAdLoaded" + i);
        // Sent on each load, so Unity may enable its button more than once.
        SuperADManager.getInstance().videoCanShow();
    }
}
