/*
 * Shows a list of ActivityInfo entries, one row per activity, with a title, the full class name,
 * an icon and a lock marker. The title is the activity's label, or a short name cut from its class
 * name when the label is empty. Rows are inflated once and then recycled: a ViewHolder kept in the
 * view's tag holds the child views, so getView only rebinds data. getView reads each row's entry
 * by position from the same list the superclass counts.
 */
package app.hidden.apps;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.panruyiapp.hidden.settings.cn.R;

import java.util.ArrayList;

/**
 * 应用信息列表适配器
 *
 */
public final class ActivityInfoAdapter extends ArrayAdapter<ActivityInfo> {

    /**
     * Same list instance as the superclass holds, so getCount and get(position) always agree.
     */
    public ArrayList<ActivityInfo> activities;
    /**
     * Supplies the layout inflater and the package manager used while binding rows.
     */
    public Activity activity;

    /**
     * Resource id 0 is passed to the superclass because getView inflates its own row layout.
     */
    public ActivityInfoAdapter(Context context, ArrayList<ActivityInfo> activities, Activity activity) {
        super(context, 0, activities);
        this.activities = activities;
        this.activity = activity;
    }

    /**
     * Any exception while binding is caught, so a recycled row may keep values from the entry it
     * showed before.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        //如果convertView为空，则新建一个，否则将其缓存
        if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.activitysinfo_listview_item,
                    null);// listview每一行样式
            // 使用视图控件内部类，减少findViewById的调用次数
            holder = new ViewHolder();
            holder.appIcon = convertView.findViewById(R.id.appImageView);
            holder.appNameView = convertView.findViewById(R.id.appNameTextView);
            holder.classNameView = convertView.findViewById(R.id.appClassNameTextView);
            holder.lockIcon = convertView.findViewById(R.id.iconlock);
            holder.moreButton = convertView.findViewById(R.id.btn_more);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        // 获取当前要显示的数据
        ActivityInfo activityInfo = this.activities.get(position);
        try {
            // The text after the last dot, with "Activity" removed, so "a.b.SettingsActivity"
            // gives "Settings"; a name with no dot gives lastIndexOf -1, +1 = 0, so the whole name
            // is used.
            String shortName = activityInfo.name.substring(activityInfo.name.lastIndexOf(".") + 1)
                    .replace("Activity", "");

            String label = activityInfo.loadLabel(this.activity.getPackageManager()).toString();
            Drawable icon = activityInfo.loadIcon(this.activity.getPackageManager());

            if (TextUtils.isEmpty(label))
                holder.appNameView.setText(shortName);
            else
                holder.appNameView.setText(label);
            holder.classNameView.setText(activityInfo.name);
            if (icon != null)
                holder.appIcon.setImageDrawable(icon);
            else {
                // When the activity has no icon of its own, the owning application's icon is used;
                // an unknown package throws and is caught below.
                PackageManager pm = getContext().getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(activityInfo.packageName,
                        PackageManager.GET_ACTIVITIES);
                holder.appIcon.setImageDrawable(ai.loadIcon(pm));
            }

            // Only an activity that is both exported and enabled hides the lock; the more button
            // is hidden in both branches.
            if (activityInfo.exported && activityInfo.enabled) {
                holder.lockIcon.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.GONE);
            } else {
                holder.lockIcon.setVisibility(View.VISIBLE);
                holder.moreButton.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Holds one row's child views so that findViewById runs only when a row is first inflated.
     */
    public final class ViewHolder {
        public ImageView appIcon;
        public TextView appNameView;
        public TextView classNameView;
        public ImageView lockIcon;
        public ImageView moreButton;
    }

}
