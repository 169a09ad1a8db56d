/*
 * Checks how PermissionRequester routes permission results to callbacks, using a Robolectric
 * activity. Two requests are made in a row and the activity's last recorded request is compared.
 * Three results are then fed in, and the callback answers are logged in order.
 */
package com.ss.android.download.api.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.ss.android.download.api.config.PermissionCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    private final List<String> answers = new ArrayList<>();

    private PermissionCallback callback(final String name) {
        return new PermissionCallback() {
            @Override
            public void onGranted() {
                answers.add(name + " granted");
            }

            @Override
            public void onDenied(String permission) {
                answers.add(name + " denied " + permission);
            }
        };
    }

    @Test
    public void theFirstResultDecidesForTheLatestRequestAndAnEmptyResultIsIgnored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionRequester requester = new PermissionRequester();
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // The later request replaces this one, so the old callback is never answered.
        requester.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, callback("old"));
        requester.requestPermissions(activity, permissions, callback("new"));
        assertArrayEquals(permissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // An empty results array produces no answer.
        requester.onRequestPermissionsResult(activity, 0, permissions, new int[0]);
        // Only the first entry decides: CAMERA granted gives "new granted" although RECORD_AUDIO
        // is denied. The next result has request code 7 and CAMERA denied, and it still gives "new
        // denied" for CAMERA. So neither the request code nor the earlier answer stops it.
        requester.onRequestPermissionsResult(activity, 0, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        requester.onRequestPermissionsResult(activity, 7, permissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("new granted", "new denied " + Manifest.permission.CAMERA), answers);
    }
}
