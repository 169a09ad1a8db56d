/*
 * Runnable posted to the UI thread when SDK startup fails; it notifies the splash screen if one is
 * registered, then logs the error code and message.
 */
package ads;

import android.util.Log;

import com.talbedor.tools.hidden.system.settings.ui.activities.SplashActivity;

public final class SdkFailTask implements Runnable {
    public final String message;
    public final int code;

    public SdkFailTask(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = SplashActivity.instance;
        // With no splash instance held, the notification is skipped but the log still runs.
        if (splashActivity != null) {
            splashActivity.onAdSdkFailed();
        }
        Log.i("TTAdManagerHolder", "fail:  code = " + this.code + " msg = " + this.message);
    }
}
