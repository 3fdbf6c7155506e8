// Stand-in for the Xiaomi Mimo ad SDK (no ad service here): a load fills a worker for a non-empty
// slot id, and show plays the filled ad through to its dismissal, then empties the worker.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        return new Worker(type, null, listener);
    }

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String slotId, AdType type) {
        return new Worker(type, slotId, null);
    }

    private static class Worker implements IAdWorker, IRewardVideoAdWorker {
        private static final String TAG = "MimoSdk";
        private final AdType type;
        private String slotId;
        private MimoAdListener listener;
        private boolean filled;

        Worker(AdType type, String slotId, MimoAdListener listener) {
            this.type = type;
            this.slotId = slotId;
            this.listener = listener;
        }

        @Override
        public void setListener(MimoRewardVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void recycle() {
            filled = false;
        }

        @Override
        public boolean isReady() {
            return filled;
        }

        @Override
        public void load(String slotId) {
            this.slotId = slotId;
            load();
        }

        @Override
        public void load() {
            Log.i(TAG, "load " + type + " " + slotId);
            if (slotId == null || slotId.isEmpty()) {
                listener.onAdFailed("no slot id");
                return;
            }
            // Filled at once with no network request; the real SDK fetches an ad and reports
            // later.
            filled = true;
            listener.onAdLoaded(1);
        }

        @Override
        public void show() {
            Log.i(TAG, "show " + type + " " + slotId + (filled ? "" : ": not loaded"));
            if (!filled) {
                listener.onAdFailed("not loaded");
                return;
            }
            // Plays every callback at once and shows nothing; the real SDK displays the ad and
            // reports as the user watches.
            filled = false;
            listener.onAdPresent();
            if (listener instanceof MimoRewardVideoListener) {
                ((MimoRewardVideoListener) listener).onVideoStart();
                ((MimoRewardVideoListener) listener).onVideoComplete();
            }
            listener.onAdDismissed();
        }
    }
}
