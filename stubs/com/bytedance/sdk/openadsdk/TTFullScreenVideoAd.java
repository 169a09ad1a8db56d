package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for a loaded full-screen video ad, with no player: a show reports onAdShow and then
 * onAdClose on the main thread.
 */
public final class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * Kept only: the stand-in's ads offer no app download.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void showFullScreenVideoAd(final Activity activity, final TTAdConstant.RitScenes scene, final String scenario) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d("TTFullScreenVideoAd", "show in " + activity + " scene=" + scene + " scenario=" + scenario);
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                    interactionListener.onAdClose();
                }
            }
        });
    }
}
