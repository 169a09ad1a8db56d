/*
 * Dialog button listener for HiddenAppsActivity that dismisses the dialog and then finishes the
 * activity, leaving that screen.
 */
package app.hidden.apps;

import android.content.DialogInterface;

import com.talbedor.tools.hidden.system.settings.ui.activities.HiddenAppsActivity;

public final class FinishOnDismissListener implements DialogInterface.OnClickListener {

    public final HiddenAppsActivity activity;

    public FinishOnDismissListener(HiddenAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
