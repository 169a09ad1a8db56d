/*
 * Dialog button listener that only dismisses its dialog, whichever button was pressed.
 */
package app.hidden.apps;

import android.content.DialogInterface;

public final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
