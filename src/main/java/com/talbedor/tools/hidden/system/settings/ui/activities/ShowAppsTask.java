/*
 * Runs on the UI thread after AppLoader finishes: it dismisses the loading dialog, copies the
 * loader's results into allApps and filteredApps, and installs a new AppListAdapter. When the scan
 * found nothing, it shows a dialog whose buttons hand off to FinishOnDismissListener or
 * PermissionRequestListener.
 */
package com.talbedor.tools.hidden.system.settings.ui.activities;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.panruyiapp.hidden.settings.cn.R;

import app.hidden.apps.FinishOnDismissListener;
import app.hidden.apps.PermissionRequestListener;

//填充隐藏的应用列表	
public final class ShowAppsTask implements Runnable {
	public final AppLoader loader;

	public ShowAppsTask(AppLoader appLoader) {
		loader = appLoader;
	}

	@Override
	public final void run() {
		HiddenAppsActivity activity = loader.activity;
		Dialog dialog = activity.progressDialog;
		if (dialog != null) {
			dialog.dismiss();
		}
		//填充app列表
		activity.allApps.clear();
		activity.allApps.addAll(loader.list);
		activity.filteredApps.clear();
		activity.filteredApps.addAll(activity.allApps);
		activity.adapter = activity.new AppListAdapter(activity, activity.filteredApps);
		activity.listView.setAdapter(activity.adapter);
		//可能获取不到QUERY_ALL_PACKAGES权限,如果大小小于1,请求权限
		if (loader.list.size() < 1) {			
			// Any exception while building or showing the prompt is swallowed, leaving the empty
			// list on screen.
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setIcon(R.mipmap.ic_launcher);
				builder.setTitle(R.string.bottom_nav_text_hiddenapps);
				builder.setCancelable(true);
				builder.setMessage(R.string.txt_tip_noQUERY_ALL_PACKAGESpermission);
				builder.setNeutralButton(R.string.btn_exit, new FinishOnDismissListener(activity));
				builder.setPositiveButton(R.string.btn_ok, new PermissionRequestListener(activity));
				builder.show();  
			} catch (Exception err) { }
		}		
	}	
}
