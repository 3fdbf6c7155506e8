/*
 * Wraps one Mimo interstitial ad worker placed on the activity's decor view. initIns must run
 * before loadins or showins, since both use that worker. showins waits 2.5 seconds, then shows the
 * ad if it is loaded or requests it again with the same key. Clicks and shows are counted as
 * TalkingData events.
 */
package com.welretia.superad_xiaomi;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.tendcloud.tenddata.TalkingDataGA;
import com.xiaomi.ad.common.pojo.AdType;

public class HorizonInterstitialActivity {
    private IAdWorker mAdWorker;
    public static final String TAG = "ADManager";

    public void initIns(Activity activity) {
        try{
        // If the factory throws, the trace is printed and mAdWorker keeps its previous value,
        // which is null on first use.
        mAdWorker = AdWorkerFactory.getAdWorker(activity, (ViewGroup)activity.getWindow().getDecorView(), new MimoAdListener() {
            @Override
            public void onAdPresent() {
                Log.e(TAG, "onAdPresent");
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick");
                TalkingDataGA.onEvent("XiaoMi-插屏广告-点击");
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, "onAdDismissed");
            }

            @Override
            public void onAdFailed(String message) {
                Log.e(TAG, "onAdFailed" + message);
            }

            @Override
            public void onAdLoaded(int count) {
                Log.e(TAG, "ad loaded");
            }

            @Override
            public void onStimulateSuccess() {
            }

        }, AdType.AD_INTERSTITIAL);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Exceptions propagate to the caller, which prints them.
     */
    public void loadins(String Inter_Key) throws Exception{
        //加载广告
        mAdWorker.load(Inter_Key);
        Log.e(TAG, "加载广告");
    }
    public void showins(final String Inter_Key) throws Exception{
        // new Handler() binds to the calling thread's looper; SuperADManager calls this on the UI
        // thread, so the runnable runs there after 2500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    //展示广告
                    if(mAdWorker.isReady()) {
                        mAdWorker.show();
                        Log.e(TAG, "展示广告");
                        TalkingDataGA.onEvent("XiaoMi-插屏广告-展示");
                    }
                    else {
                        mAdWorker.load(Inter_Key);
                        Log.e(TAG, "广告未加载好 缓存中");
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
                },2500);
    }
}
