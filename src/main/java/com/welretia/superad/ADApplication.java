/*
 * Starts the shared ad manager when the process is created, after the base Application setup, so
 * the SDKs and ad settings are ready before any activity runs.
 */
package com.welretia.superad;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class ADApplication extends Application {

    @Override
    public void onCreate() {
        Log.d("ADManager", "This is oncreate");
        super.onCreate();
        SuperADManager.getInstance().applicationOnCreate(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.d("ADManager", "Invoke SuperSDK attachBaseContext");
    }
}
