/*
 * Dialog button listener that dismisses the dialog and then restarts this application through
 * AppLaunchUtils.
 */
package app.hidden.apps;

import android.content.DialogInterface;

import com.talbedor.tools.hidden.system.settings.ui.activities.MainActivity;

import prefs.AppLaunchUtils;

public final class RestartAppListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public RestartAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Passes MainActivity's own package name, so the app restarts itself.
        AppLaunchUtils.restart(this.activity, this.activity.getPackageName());
    }
}
