/*
 * Dialog button listener that dismisses the dialog and then asks the system, on behalf of
 * HiddenAppsActivity, for the QUERY_ALL_PACKAGES permission.
 */
package app.hidden.apps;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.talbedor.tools.hidden.system.settings.ui.activities.HiddenAppsActivity;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {

    public final HiddenAppsActivity activity;

    public PermissionRequestListener(HiddenAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        String[] permissions = {Manifest.permission.QUERY_ALL_PACKAGES};
        // The result reaches the activity's onRequestPermissionsResult tagged with request code
        // 1009.
        ActivityCompat.requestPermissions(this.activity, permissions, 1009);
    }
}
