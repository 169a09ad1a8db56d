/*
 * SDK start callback that forwards success or failure to the current splash screen's UI thread by
 * posting SdkSuccessTask or SdkFailTask. When no splash instance is held, the result is dropped
 * and not logged.
 */
package ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talbedor.tools.hidden.system.settings.ui.activities.SplashActivity;

public final class SdkInitCallback implements TTAdSdk.Callback {
    public SdkInitCallback() {
    }

    @Override
    public final void fail(int code, String message) {
        Activity activity = SplashActivity.instance;
        if (activity != null) {
            // Posting keeps the splash callbacks on the UI thread whatever thread the SDK reports
            // on.
            activity.runOnUiThread(new SdkFailTask(code, message));
        }
    }

    @Override
    public final void success() {
        Activity activity = SplashActivity.instance;
        if (activity != null) {
            activity.runOnUiThread(new SdkSuccessTask());
        }
    }
}
