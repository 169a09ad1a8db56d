/*
 * Posted by AppLoader on the UI thread when the app scan throws, it dismisses the activity's
 * loading dialog if one was created.
 */
package com.talbedor.tools.hidden.system.settings.ui.activities;

import android.app.Dialog;

//关闭进度对话框
public final class DismissDialogTask implements Runnable {	
	public final AppLoader loader;
	
	public DismissDialogTask(AppLoader appLoader) {
		loader = appLoader;
	}

	//关闭进度对话框(未获取到应用列表)

	@Override
	public final void run() {
		Dialog dialog = loader.activity.progressDialog;
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	
}
