package com.talbedor.tools.hidden.system.settings.ui.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.panruyiapp.hidden.settings.cn.R;

import runtime.ActivityLifecycleHelper;

import app.hidden.apps.ActivityInfoAdapter;
import app.hidden.apps.AppInfoItemClickListener;
import app.hidden.apps.ClickDispatcher;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 应用信息: the package named by the "pkgname" extra and the list of its activities.
 */
public class AppInfoActivity extends AppCompatActivity {
	//应用包名
	public String pkgName;
	//应用的所有活动, in the adapter's order, as AppInfoItemClickListener reads them by position
	public ArrayList<ActivityInfo> activities = new ArrayList<>();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appinfo);
		pkgName = getIntent().getStringExtra("pkgname");
		PackageManager pm = getPackageManager();
		ImageView iconView = findViewById(R.id.appImageView);
		try {
			// A missing package leaves the header empty and the list without entries. Disabled
			// activities are asked for too, so that the list shows them with the lock.
			PackageInfo info = pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES | PackageManager.MATCH_DISABLED_COMPONENTS);
			iconView.setImageDrawable(info.applicationInfo.loadIcon(pm));
			((TextView) findViewById(R.id.appNameTextView)).setText(info.applicationInfo.loadLabel(pm));
			((TextView) findViewById(R.id.appPkgNameTextView)).setText(pkgName);
			((TextView) findViewById(R.id.appVersionTextView)).setText(getString(R.string.app_versionname) + info.versionName);
			// A package without activities gives null instead of an empty array.
			if (info.activities != null) {
				activities.addAll(Arrays.asList(info.activities));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		iconView.setOnClickListener(new ClickDispatcher(0, this));
		findViewById(R.id.btn_launch).setOnClickListener(new ClickDispatcher(1, this));
		ListView listView = findViewById(R.id.listView);
		listView.setAdapter(new ActivityInfoAdapter(this, activities, this));
		listView.setOnItemClickListener(new AppInfoItemClickListener(this));
		ActivityLifecycleHelper.onActivityCreated(this);
	}

	//启动应用
	public void onClickLaunch(View view) {
		// Hidden apps mostly have no launch intent; then, or when the start fails, a toast says so.
		try {
			Intent intent = getPackageManager().getLaunchIntentForPackage(pkgName);
			if (intent != null) {
				startActivity(intent);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Toast.makeText(this, R.string.txt_state_activitycannotopen, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onResume() {
		super.onResume();
		ActivityLifecycleHelper.onActivityResumed(this);
	}
}
