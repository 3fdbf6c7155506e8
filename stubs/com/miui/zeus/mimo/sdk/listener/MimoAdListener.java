// Stand-in for the Xiaomi Mimo ad SDK: what an ad worker reports.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoAdListener {

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String message);

    void onAdLoaded(int count);

    void onStimulateSuccess();
}
