// Stand-in for the Xiaomi Mimo ad SDK (no ad service here): start fails for an empty app id.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.util.Log;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

public class MimoSdk {

    private static final String TAG = "MimoSdk";

    public static void init(Context context, String appId, String appKey, String appToken, IMimoSdkListener listener) {
        Log.i(TAG, "init appId=" + appId);
        if (appId == null || appId.isEmpty()) {
            listener.onSdkInitFailed();
        } else {
            listener.onSdkInitSuccess();
        }
    }

    public static void setEnableUpdate(boolean enable) {
        Log.i(TAG, "setEnableUpdate " + enable);
    }
}
