// Stand-in for the Unity engine's UnityPlayer (no Unity here): a message to a game object is logged.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logs; Unity calls the method on the named object.
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(\"" + message + "\")");
    }
}
