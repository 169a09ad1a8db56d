/*
 * Handles the agree button of the splash screen's agreement dialog. It initialises the ad
 * configuration, starts TTAdSdk with an SdkInitCallback and initialises UMConfigure with the
 * channel from ActivityLifecycleHelper. It then saves the IS_AGREE_USER_AGREEMENT flag and
 * dismisses the dialog.
 */
package app.hidden.apps;

import android.content.DialogInterface;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talbedor.tools.hidden.system.settings.ui.activities.SplashActivity;
import com.umeng.commonsdk.UMConfigure;

import ads.AdConfig;
import ads.SdkInitCallback;
import runtime.ActivityLifecycleHelper;
import prefs.PrefsFlags;

public final class AgreeOnClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public AgreeOnClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        //初始化SDK
        AdConfig.getInstance();
        TTAdSdk.start(new SdkInitCallback());
        //初始化UM
        UMConfigure.init(this.activity, "YOUR_UMENG_APP_KEY"
                , ActivityLifecycleHelper.channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        //保存状态值为已同意
        PrefsFlags.setFlag(this.activity, "IS_AGREE_USER_AGREEMENT");
        // Dismissal comes last, after the flag has been saved.
        dialog.dismiss();
    }

}
