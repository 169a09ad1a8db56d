/*
 * Turns a tap on a row of SecretFragment's list into a code dialog for the entry at that position,
 * and reports any failure in a toast.
 */
package com.talbedor.tools.hidden.system.settings.ui.secret;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

public final class SecretItemClickListener implements AdapterView.OnItemClickListener {

    public final SecretFragment fragment;

    public SecretItemClickListener(SecretFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The lookup sits outside the try, so an out-of-range position is not caught here; the
        // list must stay the one the adapter was built on.
        SecretFragment.SecretCode secretCode = fragment.secretCodeList.get(position);
        try {
            fragment.showCodeDialog(secretCode.code);
        } catch (Exception e) {
            Toast.makeText(fragment.getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }


}
