/*
 * Requests Android runtime permissions from an activity and reports the outcome to a callback. The
 * host activity must forward its permission result to onRequestPermissionsResult, which answers
 * the callback stored by the most recent request.
 */
package com.ss.android.download.api.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.download.api.config.PermissionHandler;

public class PermissionRequester implements PermissionHandler {

    /**
     * Replaced by each request on API 23 and up, so only the latest caller is answered.
     */
    private PermissionCallback callback;

    @Override
    public void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.callback = callback;
            // Request code 0 is fixed, and the result handler ignores requestCode.
            activity.requestPermissions(permissions, 0);
        } else {
            // Runtime permissions don't exist before Android 6.0, so they count as granted.
            if (callback != null) {
                callback.onGranted();
            }
        }
    }

    @Override
    public boolean hasPermission(@Nullable Context context, @NonNull String permission) {
        // A null context counts as not granted.
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array calls neither callback method.
        if (grantResults.length > 0 && callback != null) {
            int grantResult = grantResults[0];
            // Only the first permission decides, so granted first and denied second still gives
            // onGranted.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                callback.onDenied(permissions[0]);
            } else if (grantResult == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted();
            }
        }
    }

}
