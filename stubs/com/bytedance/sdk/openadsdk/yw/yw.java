package com.bytedance.sdk.openadsdk.yw;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ad SDK's foreground tracker: counts started activities and tells its listeners
 * when the count goes from 0 to 1 (foreground, yw()) and from 1 to 0 (background, lq()).
 */
public class yw implements Application.ActivityLifecycleCallbacks {

    private final List<yw_2> listeners = new CopyOnWriteArrayList<>();
    private int started;

    public interface yw_2 {
        void yw();

        void lq();
    }

    public void yw(yw_2 listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (yw_2 listener : listeners) {
                listener.yw();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop without a matching start never drives the count below 0.
        if (started > 0 && --started == 0) {
            for (yw_2 listener : listeners) {
                listener.lq();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
