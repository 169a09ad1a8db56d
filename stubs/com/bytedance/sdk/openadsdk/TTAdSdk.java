package com.bytedance.sdk.openadsdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.yw.ub;

/**
 * Stand-in for the ad SDK's entry point: init keeps the config and the application context and
 * registers the SDK's activity counter; start marks the SDK ready and reports success.
 */
public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean ready;
    private static TTAdManager adManager;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static boolean init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Application application = (Application) context.getApplicationContext();
        TTAppContextHolder.context = application;
        // Registered once per application, so started activities are counted once.
        application.unregisterActivityLifecycleCallbacks(ub.yw().lq());
        application.registerActivityLifecycleCallbacks(ub.yw().lq());
        Log.i("TTAdSdk", "init appId=" + config.appId + " appName=" + config.appName);
        return true;
    }

    public static void start(Callback callback) {
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        if (adManager == null) {
            adManager = new TTAdManager();
        }
        return adManager;
    }
}
