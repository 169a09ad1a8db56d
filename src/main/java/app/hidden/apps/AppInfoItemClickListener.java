/*
 * Opens the activity the user taps in AppInfoActivity's list by building an explicit intent from
 * that entry's package and class name. Any failure to start it is shown to the user as a toast.
 */
package app.hidden.apps;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talbedor.tools.hidden.system.settings.ui.activities.AppInfoActivity;
import com.panruyiapp.hidden.settings.cn.R;

public final class AppInfoItemClickListener implements AdapterView.OnItemClickListener {

    public final AppInfoActivity activity;

    public AppInfoItemClickListener(AppInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row index is used directly on the activity's list, so that list must be in the same
        // order as the adapter's rows.
        ActivityInfo activityInfo = this.activity.activities.get(i);
        try {
            String className = activityInfo.name;
            String packageName = activityInfo.packageName;
            ComponentName cName = new ComponentName(packageName, className); //创建ComponentName对象
            Intent intent = new Intent();
            intent.setComponent(cName); //设置cName为intent对象的组件(Component)
            // A new task is requested because the target usually belongs to another application.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            // For example, starting an activity that is not exported, or one that no longer
            // exists, throws here, and the user sees this message instead of a crash.
            Toast.makeText(this.activity, R.string.txt_state_activitycannotopen, Toast.LENGTH_LONG).show();
        }
    }
}
