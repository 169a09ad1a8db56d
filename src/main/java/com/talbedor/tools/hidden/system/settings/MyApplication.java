package com.talbedor.tools.hidden.system.settings;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.commonsdk.UMConfigure;
import com.panruyiapp.hidden.settings.cn.R;

import runtime.ActivityLifecycleHelper;

import prefs.PrefsFlags;

import ads.SdkInitLogger;
import ads.AdConfig;

public class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // The channel is set first because both analytics pre-init and the full init below use it.
        ActivityLifecycleHelper.channel = "PLATFORM_XIAOMI";
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "PLATFORM_XIAOMI");
        AdConfig.getInstance();
        AdConfig.appId = "YOUR_PANGLE_APP_ID";
        AdConfig.appName = getString(R.string.app_name);
        if (!AdConfig.initialized) {
            // The initialized flag stores the result of init, so a false result leaves the door
            // open for a later attempt.
            AdConfig.initialized = TTAdSdk.init(this, new TTAdConfig.Builder().appId(AdConfig.appId).useTextureView(true).appName(AdConfig.appName).titleBarTheme(1).allowShowNotify(true).debug(false).directDownloadNetworkType(new int[]{4}).supportMultiProcess(false).build());
        }
        // The ad SDK is started and analytics initialised only after the user agreement was accepted.
        if (PrefsFlags.isFlagSet(this, "IS_AGREE_USER_AGREEMENT")) {
            AdConfig.getInstance();
            TTAdSdk.start(new SdkInitLogger());
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", ActivityLifecycleHelper.channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        }
    }
}
