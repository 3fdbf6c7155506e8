/*
 * Drives a whole session through the plug-in and prints every log line, so the calls that reach
 * the stubs can be read in order. The order is listener, init, resume, two video slots, an
 * interstitial with its delay, login, pause and exit.
 */
package com.welretia.superad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Plays the Unity game's part: Robolectric starts ADApplication from the manifest, then this calls
 * the plug-in as a game's C# does through AndroidJavaObject, in a game's order. It prints the log
 * and asserts nothing. Run: mvn -B test -Dtest=UnityGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    @Test
    public void playTheGame() {
        // The app started before this method: print its start-up, then the log as it comes.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        // From here on, each log line goes to standard output as it is logged.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperADManager plugin = SuperADManager.getInstance();
        plugin.setListener(activity, "ADCallbackObject");
        plugin.init(activity);
        plugin.onResume(activity);
        plugin.loadVideo(activity, 1);
        plugin.video(activity);
        plugin.loadVideo(activity, 2);
        plugin.loadIns(activity);
        plugin.Ins(activity);
        // Lets the interstitial's show, delayed by 2500 ms, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        plugin.login(activity);
        plugin.onPause(activity);
        plugin.exit(activity);
        // Prints the hint that exit showed as a toast.
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
}
