/*
 * SDK start callback that only logs the outcome; it notifies no screen and starts no ad load,
 * unlike SdkInitCallback.
 */
package ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class SdkInitLogger implements TTAdSdk.Callback {
    public SdkInitLogger() {
    }

    @Override
    public final void success() {
        Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isSdkReady());
    }

    @Override
    public final void fail(int code, String message) {
        Log.i("TTAdManagerHolder", "fail:  code = " + code + " msg = " + message);
    }
}
