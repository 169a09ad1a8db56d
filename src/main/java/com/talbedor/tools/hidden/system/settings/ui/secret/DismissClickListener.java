/*
 * Closes whichever dialog it is attached to, whatever button index is passed.
 */
package com.talbedor.tools.hidden.system.settings.ui.secret;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int i) {
        //消失时的处理
        dialog.dismiss();
    }
}
