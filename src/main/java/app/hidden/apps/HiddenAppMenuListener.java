/*
 * Handles the item chosen in HiddenAppsActivity's per-app menu. Depending on the item, it opens
 * AppInfoActivity for the package, uninstalls the package through AppLaunchUtils, shares the
 * package's installed APK file, or shows a dialog naming the app that installed it.
 */
package app.hidden.apps;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.talbedor.tools.hidden.system.settings.ui.activities.AppInfoActivity;
import com.talbedor.tools.hidden.system.settings.ui.activities.HiddenAppsActivity;
import com.panruyiapp.hidden.settings.cn.R;

import prefs.AppLaunchUtils;

public final class HiddenAppMenuListener implements DialogInterface.OnClickListener {

    public final HiddenAppsActivity activity;
    public final ApplicationInfo appInfo;

    public HiddenAppMenuListener(HiddenAppsActivity activity, ApplicationInfo appInfo) {
        this.activity = activity;
        this.appInfo = appInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the index of the chosen item, 0 to 3; any other value does nothing.
        if (which == 0) {
            Intent intent = new Intent();
            // AppInfoActivity receives the package name in the "pkgname" extra.
            intent.putExtra("pkgname", this.appInfo.packageName);
            intent.setClass(this.activity, AppInfoActivity.class);
            this.activity.startActivity(intent);
        } else if (which == 1)
            AppLaunchUtils.uninstall(this.activity, this.appInfo.packageName);
        else if (which == 2) {
            // 分享安装包文件
            try {
                // Points at the installed APK through its sourceDir path. Any exception from this
                // lookup or from starting the chooser is shown as a toast with the exception text.
                Uri uri = Uri.parse("file://" + this.activity.getPackageManager()
                        .getApplicationInfo(this.appInfo.packageName, 0).sourceDir);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The wildcard type lets any app that accepts a stream appear in the chooser.
                intent.setType("*/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(Intent.createChooser(intent, this.activity.getString(R.string.item_share)));
            } catch (Exception e) {
                Toast.makeText(this.activity, e.toString(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } else if (which == 3) {
            // 显示安装来源
            String installerPackageName = this.activity.getPackageManager()
                    .getInstallerPackageName(this.appInfo.packageName);
            CharSequence label = this.appInfo.loadLabel(this.activity.getPackageManager());
            Drawable icon = this.appInfo.loadIcon(this.activity.getPackageManager());
            StringBuilder message = new StringBuilder().append(label.toString()).append(" ")
                    .append(this.activity.getString(R.string.tx_installfrom));
            String installerName;
            // A null or empty installer package, or the literal text "null", counts as unknown.
            if (!TextUtils.isEmpty(installerPackageName) && !"null".equals(installerPackageName)) {
                PackageManager pm = this.activity.getPackageManager();
                // Stays empty if the installer package is no longer installed.
                installerName = "";
                try {
                    installerName = pm.getApplicationLabel(pm.getApplicationInfo(installerPackageName,
                            PackageManager.GET_META_DATA)).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    // 安装来源应用不存在时名称留空
                }
            } else {
                installerName = "unknow";
            }
            // With label "Foo", installer name "Store" and installer package "x.y.store", the
            // message is "Foo " + tx_installfrom + "Store(x.y.store)". For an unknown installer
            // that is null, the message ends in "unknow(null)".
            String text = message.append(installerName).append("(").append(installerPackageName).append(")")
                    .toString();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setIcon(icon);
            builder.setTitle(this.appInfo.loadLabel(this.activity.getPackageManager()));
            builder.setCancelable(true);
            builder.setMessage(text);
            // The OK button only dismisses the dialog.
            builder.setPositiveButton(R.string.btn_text_ok, new OkDismissListener());
            builder.show();
        }
    }
}
