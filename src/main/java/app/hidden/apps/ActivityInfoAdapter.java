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
     * Same list instance as the superclass holds, so getCount and get(position) always agree. The
     * type is raw, so items are cast back in getView.
     */
    public ArrayList activities;
    public Activity activity;

    /**
     * Resource id 0 is never used, because getView inflates its own row layout.
     */
    public ActivityInfoAdapter(Context context, ArrayList<ActivityInfo> activities, Activity activiy) {
        super(context, 0, activities);
        this.activities = activities;
        this.activity = activiy;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // 获取当前要显示的数据
        ActivityInfo activityInfo = null;
        ViewHolder holder = null;
        //如果convertView为空，则新建一个，否则将其缓存
        if (convertView == null) {
            // A row is inflated only when no recycled view is passed in. The holder is kept in the
            // tag so recycled rows skip findViewById.
            convertView = this.activity.getLayoutInflater().inflate(R.layout.activitysinfo_listview_item,
                    null);// listview每一行样式
            // 使用视图控件内部类，减少findViewById的调用次数
            holder = new ViewHolder();
            holder.appIcon = (ImageView) convertView.findViewById(R.id.appImageView);
            holder.appNameView = (TextView) convertView.findViewById(R.id.appNameTextView);
            holder.classNameView = (TextView) convertView.findViewById(R.id.appClassNameTextView);
            holder.lockIcon = (ImageView) convertView.findViewById(R.id.iconlock);
            holder.moreButton = (ImageView) convertView.findViewById(R.id.btn_more);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        activityInfo = (ActivityInfo) this.activities.get(position);
        try {
            // Fallback title is the simple class name without "Activity", e.g.
            // com.example.MainActivity gives Main. A name with no dot is used whole, since
            // lastIndexOf gives -1 and +1 is 0.
            String appName = activityInfo.name.substring(activityInfo.name.lastIndexOf(".") + 1)
                    .replace("Activity", "");

            String appPackageName = activityInfo.loadLabel(this.activity.getPackageManager()).toString();
            Drawable appAppIcon = activityInfo.loadIcon(this.activity.getPackageManager());

            // The label wins; the derived name is used only when the label is empty.
            if (TextUtils.isEmpty(appPackageName))
                holder.appNameView.setText(appName);
            else
                holder.appNameView.setText(appPackageName);
            holder.classNameView.setText(activityInfo.name);
            if (appAppIcon != null)
                holder.appIcon.setImageDrawable(appAppIcon);
            else {
                PackageManager pm = getContext().getPackageManager();
                // With no activity icon, the owning application's icon is used. A package that
                // cannot be found throws here and lands in the catch below.
                ApplicationInfo ai = pm.getApplicationInfo(activityInfo.packageName,
                        PackageManager.GET_ACTIVITIES);
                appAppIcon = ai.loadIcon(pm);
                holder.appIcon.setImageDrawable(appAppIcon);
            }

            // The lock shows for activities that are not exported or are disabled. The more button
            // is hidden either way.
            if (activityInfo.exported && activityInfo.enabled) {
                holder.lockIcon.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.GONE);
            } else {
                holder.lockIcon.setVisibility(View.VISIBLE);
                holder.moreButton.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Failures are only logged. The row is still returned, so the list always gets a view.
            e.printStackTrace();
        }

        return convertView;
    }

    public final class ViewHolder {
        public ImageView appIcon;
        public TextView appNameView;
        public TextView classNameView;
        public ImageView lockIcon;
        public ImageView moreButton;
    }

}
