/*
 * Scans installed applications on a background thread started by HiddenAppsActivity.loadApps and
 * keeps those with no launch intent in the list it was given. It then posts ShowAppsTask to the UI
 * thread while the activity is still active; if the whole scan throws, DismissDialogTask is posted
 * first.
 */
package com.talbedor.tools.hidden.system.settings.ui.activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

//将耗时操作放在线程中
public final class AppLoader implements Runnable {
	public final HiddenAppsActivity activity;
	public final List<ApplicationInfo> list;
	
	public AppLoader(HiddenAppsActivity hiddenAppsActivity, ArrayList<ApplicationInfo> appList) {
		activity = hiddenAppsActivity;
		list = appList;
	}

	//获取所有应用

	@Override
	public final void run() {
		try {
			PackageManager pm = activity.getPackageManager();
			//如果设备在此软件包上缺少QUERY_ALL_PACKAGES权限，该方法将返回空数据。
			for (ApplicationInfo app : pm.getInstalledApplications(PackageManager.GET_META_DATA)) {
				boolean hasLaunchIntent = false;
				// A failed lookup leaves the flag false, so that app is still kept as one with no
				// launch intent.
				try {
					Intent mainIntent = pm.getLaunchIntentForPackage(app.packageName);
					if (mainIntent != null) {
						hasLaunchIntent = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (!hasLaunchIntent){
					list.add(app);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new DismissDialogTask(this));
		}

		if (!activity.active) {
			return;
		}	
		activity.runOnUiThread(new ShowAppsTask(this));
	}
}
