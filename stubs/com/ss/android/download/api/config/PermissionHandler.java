package com.ss.android.download.api.config;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the download SDK's permission hook, which the app implements.
 */
public interface PermissionHandler {
    void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback);

    boolean hasPermission(Context context, String permission);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
