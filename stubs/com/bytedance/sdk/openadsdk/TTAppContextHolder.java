package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's holder of the application context that TTAdSdk.init was given.
 */
public final class TTAppContextHolder {
    static Context context;

    public static Context getContext() {
        return context;
    }
}
