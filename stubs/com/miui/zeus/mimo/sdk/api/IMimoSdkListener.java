// Stand-in for the Xiaomi Mimo ad SDK: how MimoSdk.init reports its start.
package com.miui.zeus.mimo.sdk.api;

public interface IMimoSdkListener {

    void onSdkInitSuccess();

    void onSdkInitFailed();
}
