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
        StringBuilder sb = new StringBuilder("success: ");
        sb.append(TTAdSdk.isSdkReady());
        Log.i("TTAdManagerHolder", sb.toString());
    }
}
