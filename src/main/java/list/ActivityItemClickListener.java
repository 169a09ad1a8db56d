/*
 * Opens the tapped row of SettingsFragment's list as an explicit component in a new task. If
 * building or starting the intent throws for any reason, a toast says the activity cannot be
 * opened, and the app does not crash.
 */
package list;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talbedor.tools.hidden.system.settings.ui.settings.SettingsFragment;
import com.panruyiapp.hidden.settings.cn.R;

public final class ActivityItemClickListener implements AdapterView.OnItemClickListener {

    public final SettingsFragment fragment;

    public ActivityItemClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes the list the adapter shows, which a search refills in place.
        ActivityInfo activityInfo = this.fragment.displayedActivities.get(i);
        try {
            Intent intent = new Intent();
            // The package and class name address exactly that activity, so it can be opened even
            // when it is not the package's launcher entry.
            intent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
            // NEW_TASK starts the activity in a task separate from this app's own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.fragment.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.fragment.getContext(), R.string.txt_state_activitycannotopen, Toast.LENGTH_LONG).show();
        }
    }
}
