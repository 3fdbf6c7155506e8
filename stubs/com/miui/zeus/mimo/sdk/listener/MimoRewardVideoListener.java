// Stand-in for the Xiaomi Mimo ad SDK: what a rewarded-video worker reports beside MimoAdListener.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoRewardVideoListener extends MimoAdListener {

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();
}
