/*
 * Dialog button listener for SplashActivity that dismisses the dialog and then finishes the
 * activity, closing the splash screen.
 */
package app.hidden.apps;

import android.content.DialogInterface;

import com.talbedor.tools.hidden.system.settings.ui.activities.SplashActivity;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public ExitOnClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
