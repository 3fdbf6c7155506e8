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
 * Acts as its own listener. onAdLoaded forwards to Unity, and onAdDismissed does too once the
 * video has been watched to its end or its reward reached.
 */
public class RewardVideoDemoActivity  implements MimoRewardVideoListener {
    private static final String TAG = "ADManager";
    IRewardVideoAdWorker mLandscapeVideoAdWorker;
    boolean mRewarded;

    public void initvideo(Activity activity) {
    }
    public void loadvideo(final Activity activity, String key) throws Exception{
        //加载广告 若广告还未缓存 则去加载 若已缓存 则不重复加载
        // The previous worker is recycled before a fresh one takes its place.
        if (mLandscapeVideoAdWorker != null) {
            mLandscapeVideoAdWorker.recycle();
        }
        mLandscapeVideoAdWorker = AdWorkerFactory.getRewardVideoAdWorker(activity, key, AdType.AD_REWARDED_VIDEO);
        mLandscapeVideoAdWorker.setListener(this);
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
        // Unity gets VideoAdsCallBack only when onVideoComplete or onStimulateSuccess came first;
        // a video closed early grants no reward.
        if (mRewarded) {
            mRewarded = false;
            SuperADManager.getInstance().callBcakUnity();
        }
    }

    @Override
    public void onAdFailed(String message) {
        Log.e(TAG, "onAdFailed" + message);
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoComplete() {
        mRewarded = true;
    }

    @Override
    public void onStimulateSuccess() {
        mRewarded = true;
    }

    @Override
    public void onAdLoaded(int count) {
        Log.e(TAG, "onAdLoaded" + count);
        // Sent on each load, so Unity may enable its button more than once.
        SuperADManager.getInstance().videoCanShow();
    }
}
