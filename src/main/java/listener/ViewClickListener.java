/*
 * Builds one intent per row type and starts it from the fragment. Google settings and Play Protect
 * are addressed by explicit class name, system update by action, and the kit check by this app's
 * class. Any exception while building or starting the intent ends in the same cannot-open toast.
 */
package listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talbedor.tools.hidden.system.settings.ui.activities.GoogleKitCheckActivity;
import com.panruyiapp.hidden.settings.cn.R;

import prefs.AppLaunchUtils;

/**
 * The rows of MoreSettingsFragment: 0 opens Google settings, 1 the system update screen, 2 Play
 * Protect, any other value GoogleKitCheckActivity.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final Fragment fragment;
    /**
     * Selects the switch case and stays fixed for this listener's life.
     */
    public final int type;

    public ViewClickListener(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent();
            switch (type) {
                case 0:
                    // Whichever of the two settings activities the device has, as the card's
                    // visibility rule checks.
                    String settings = "com.google.android.gms.app.settings.GoogleSettingsActivity";
                    // The fallback class is used without a check. If it is absent too,
                    // startActivity throws and the toast shows.
                    if (!AppLaunchUtils.hasComponent(fragment.getContext(), "com.google.android.gms", settings)) {
                        settings = "com.google.android.gms.app.settings.GoogleSettingsLink";
                    }
                    intent.setClassName("com.google.android.gms", settings);
                    break;
                case 1:
                    // An action, not a component, so the system picks whichever app handles it. If
                    // none does, the ActivityNotFoundException is caught below.
                    intent.setAction("android.settings.SYSTEM_UPDATE_SETTINGS");
                    break;
                case 2:
                    // If the Play Store package or this class is missing, the start throws and the
                    // toast shows.
                    intent.setClassName("com.android.vending", "com.google.android.finsky.protect.impl.PlayProtectHomeDeepLinkActivity");
                    break;
                default:
                    // Any type other than 0, 1 or 2 lands here.
                    intent.setClass(fragment.getContext(), GoogleKitCheckActivity.class);
                    break;
            }
            fragment.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(fragment.getContext(), R.string.txt_state_activitycannotopen, Toast.LENGTH_LONG).show();
        }
    }
}
