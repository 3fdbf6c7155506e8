// Stand-in for the Xiaomi Mimo ad SDK: a rewarded-video worker bound to one slot.
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;

public interface IRewardVideoAdWorker {

    void setListener(MimoRewardVideoListener listener);

    void recycle();

    boolean isReady();

    void load();

    void show();
}
