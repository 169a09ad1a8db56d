/*
 * Runnable run on the UI thread after SDK startup succeeds; it tells the splash screen, if one is
 * held, that ads are ready, then logs the SDK's ready state.
 */
package ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talbedor.tools.hidden.system.settings.ui.activities.SplashActivity;

public final class SdkSuccessTask implements Runnable {
    public SdkSuccessTask() {
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = SplashActivity.instance;
        if (splashActivity != null) {
            splashActivity.onAdSdkReady();
        }
        Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isSdkReady());
    }
}
