// Replacement for TalkingData's game analytics SDK: each call is written to the log.
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

public class TalkingDataGA {

    static final String TAG = "TalkingDataGA";

    public static void init(Context context, String appId, String channel) {
        // Only logs; TalkingData's SDK starts tracking here.
        Log.i(TAG, "init appId=" + appId + " channel=" + channel);
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null) {
            return id;
        }
        // A device with no ANDROID_ID (an emulator) gets an id made once and kept for this install.
        SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        id = prefs.getString("deviceId", UUID.randomUUID().toString());
        prefs.edit().putString("deviceId", id).apply();
        return id;
    }

    public static void onEvent(String eventId) {
        // Only logs; TalkingData's SDK records and uploads the event.
        Log.i(TAG, "onEvent " + eventId);
    }
}
