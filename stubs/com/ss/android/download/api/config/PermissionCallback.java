package com.ss.android.download.api.config;

/**
 * Stand-in for the download SDK's answer to a permission request.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
