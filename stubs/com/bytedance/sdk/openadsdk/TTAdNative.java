package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Map;

/**
 * Stand-in for the ad SDK's loader, with no network and no renderer: each load answers on the main
 * thread with a new ad, loaded then cached, unless an error was queued for it with failNextLoad.
 */
public final class TTAdNative {
    private static final ArrayDeque<Map.Entry<Integer, String>> queuedErrors = new ArrayDeque<>();
    private final Context context;

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Makes the next load that has no error queued yet answer onError(code, message).
     */
    public static void failNextLoad(int code, String message) {
        queuedErrors.add(new AbstractMap.SimpleEntry<>(code, message));
    }

    public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
        final Map.Entry<Integer, String> error = queuedErrors.poll();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d("TTAdNative", "load codeId=" + adSlot.codeId + " deepLink=" + adSlot.supportDeepLink + " type=" + adSlot.adLoadType + " in " + context);
                if (error != null) {
                    listener.onError(error.getKey(), error.getValue());
                    return;
                }
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached(ad);
            }
        });
    }
}
