/*
 * Reads superad.properties from the app's assets into a Properties object. An IOException from
 * either opening or parsing the file is logged and returns null, so callers must check for null.
 */
package com.welretia.superad;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ADTools {

    private static final String TAG = "ADManager";

    //读取assets中的配置文件 superad.properties，没有文件时返回null
    public static Properties readProperties(Context context) {
        Properties prop = new Properties();
        try (InputStream in = context.getAssets().open("superad.properties")) {
            prop.load(in);
        } catch (IOException e) {
            Log.e(TAG, "没有配置文件 superad.properties");
            return null;
        }
        return prop;
    }
}
