/*
 * Loads one full-screen video ad at a time through the ad SDK and keeps it for later display. init
 * stores the context; if the SDK is not ready, it starts the SDK with a logging callback and
 * returns, otherwise it creates the native loader and calls loadAd. loadAd does the same readiness
 * check, so after a cold start a later init or loadAd call must begin the load, because the
 * logging callback does not. A request sets loading, the loaded ad is stored, adReady is set once
 * its video is cached, and closing a shown ad requests the next one.
 */
package ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class FullScreenAdManager {
    @SuppressLint({"StaticFieldLeak"})
    public static FullScreenAdManager instance;
    /**
     * Set by init; loadAd passes it to createAdNative when adNative is still null, so init should
     * run before the first loadAd.
     */
    public Context context;
    public TTAdNative adNative;
    /**
     * True only after the cached callback with an ad argument; ShowFullScreenAdTask reads it and
     * clears it together with fullScreenAd after showing.
     */
    public boolean adReady;
    public boolean downloading;
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Blocks a second request while one is in flight; every load callback below clears it.
     */
    public boolean loading;
    /**
     * Static count of consecutive load errors, shared across instances, which caps automatic
     * retries.
     */
    public static int loadFailures;

    public FullScreenAdManager() {
        this.adNative = null;
        this.adReady = false;
        this.loading = false;
        this.downloading = false;
    }

    public static FullScreenAdManager getInstance() {
        if (instance == null) {
            instance = new FullScreenAdManager();
        }
        return instance;
    }

    public final void init(Context context) {
        this.context = context;
        if (!TTAdSdk.isSdkReady()) {
            AdConfig.getInstance();
            TTAdSdk.start(new SdkInitLogger());
            return;
        }
        this.adNative = TTAdSdk.getAdManager().createAdNative(this.context);
        loadAd();
    }

    public void loadAd() {
        if (!TTAdSdk.isSdkReady()) {
            AdConfig.getInstance();
            TTAdSdk.start(new SdkInitLogger());
            return;
        }
        // Reaching here means the SDK reported ready, so the manager and loader can be created.
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (this.adNative == null) {
            this.adNative = adManager.createAdNative(this.context);
        }
        // Requests only when no request is pending and no ready ad is held; an ad that was loaded
        // but never cached (adReady false) is replaced by a new request.
        if (this.adNative != null && !this.loading && (this.fullScreenAd == null || !this.adReady)) {
            this.loading = true;
            this.adReady = false;
            // Builds a slot for the given code id with deep links and preload loading; the result
            // arrives in the listener below.
            this.adNative.loadFullScreenVideoAd(new AdSlot.Builder().setCodeId("YOUR_AD_CODE_ID").setSupportDeepLink(true).setAdLoadType(TTAdLoadType.PRELOAD).build(), new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public final void onError(int code, String message) {
                    FullScreenAdManager.loadFailures++;
                    // loading must be cleared before the retry, or the guard in loadAd would
                    // reject it.
                    FullScreenAdManager.this.loading = false;
                    Log.e("InsertScreen", "Callback --> onError: " + code + ", " + message);
                    // Example: a first error makes loadFailures 1, below 2, so loadAd retries
                    // once; a second error makes it 2, which resets it to 0 and stops retrying
                    // until something else calls loadAd.
                    if (FullScreenAdManager.loadFailures < 2) {
                        FullScreenAdManager.this.loadAd();
                    } else {
                        FullScreenAdManager.loadFailures = 0;
                    }
                }

                @Override
                public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    FullScreenAdManager.this.loading = false;
                    Log.e("InsertScreen", "Callback --> onFullScreenVideoCached");
                    // Only this overload marks the ad ready; its argument is not stored, so the ad
                    // shown is the one kept by onFullScreenVideoAdLoad.
                    FullScreenAdManager.this.adReady = true;
                }

                @Override
                public final void onFullScreenVideoCached() {
                    // This variant clears loading but leaves adReady unchanged.
                    FullScreenAdManager.this.loading = false;
                    Log.d("InsertScreen", " onFullScreenVideoCached");
                }

                @Override
                public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    FullScreenAdManager.this.loading = false;
                    Log.e("InsertScreen", "Callback --> onFullScreenVideoAdLoad");
                    // Stored before caching finishes; adReady stays false until a cached callback
                    // sets it, so the ad cannot be shown yet.
                    FullScreenAdManager.this.fullScreenAd = ad;
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public final void onAdShow() {
                            Log.d("InsertScreen", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public final void onAdVideoBarClick() {
                            Log.d("InsertScreen", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public final void onAdClose() {
                            Log.d("InsertScreen", "Callback --> FullVideoAd close");
                            // Resets the retry budget and preloads the next ad as soon as one is
                            // closed; the show task has already cleared adReady and fullScreenAd,
                            // so the guard in loadAd lets the request through.
                            FullScreenAdManager.loadFailures = 0;
                            FullScreenAdManager.this.loadAd();
                        }

                        @Override
                        public final void onVideoComplete() {
                            Log.d("InsertScreen", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public final void onSkippedVideo() {
                            Log.d("InsertScreen", "Callback --> FullVideoAd skipped");
                        }
                    });
                    // Only the idle and active callbacks change downloading; the other download
                    // callbacks only log.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public final void onIdle() {
                            // downloading follows app-download state: idle clears it, and an
                            // active callback sets it.
                            FullScreenAdManager.this.downloading = false;
                        }

                        @Override
                        public final void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                            FullScreenAdManager.this.downloading = true;
                        }

                        @Override
                        public final void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public final void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public final void onInstalled(String fileName, String appName) {
                            Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                        }
                    });
                }
            });
        }
    }
}
