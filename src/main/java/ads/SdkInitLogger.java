package ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Start callback used by the ad manager; it only logs, so a successful start triggers no load.
 */
public final class SdkInitLogger implements TTAdSdk.Callback {
    public SdkInitLogger() {
    }

    @Override
    public final void success() {
        StringBuilder sb = new StringBuilder("success: ");
        sb.append(TTAdSdk.isSdkReady());
        Log.i("TTAdManagerHolder", sb.toString());
    }

    @Override
    public final void fail(int code, String message) {
        StringBuilder sb = new StringBuilder("fail:  code = ");
        sb.append(code);
        sb.append(" msg = ");
        sb.append(message);
        Log.i("TTAdManagerHolder", sb.toString());
    }
}
