// Replacement for DataEye's analytics SDK: each call is written to the log, with the session's length.
package com.dataeye;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class DCAgent {

    private static final String TAG = "DCAgent";
    private static long resumedAt;

    public static void initConfig(Context context, String appId, String channel) {
        // Only logs; DataEye's SDK sets up its analytics here.
        Log.i(TAG, "initConfig appId=" + appId + " channel=" + channel);
    }

    public static void onResume(Context context) {
        resumedAt = SystemClock.elapsedRealtime();
        Log.i(TAG, "onResume: session starts");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause: session lasted " + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
    }
}
