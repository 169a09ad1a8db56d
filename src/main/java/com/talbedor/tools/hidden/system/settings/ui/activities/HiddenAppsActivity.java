/*
 * Shows installed applications that have no launch intent in a searchable list. loadApps shows a
 * spinner and starts an AppLoader thread; ShowAppsTask later fills allApps and filteredApps on the
 * UI thread and installs an AppListAdapter over filteredApps. The search box rebuilds filteredApps
 * from allApps by package name or label, and a tap on a row or its more icon opens AppInfoActivity
 * or an action menu for that row's app. The active flag, cleared in onDestroy, stops the loader
 * from posting its results once the activity is gone.
 */
package com.talbedor.tools.hidden.system.settings.ui.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.talbedor.tools.hidden.system.settings.databinding.ActivityHiddenappsBinding;
import com.panruyiapp.hidden.settings.cn.R;

import runtime.ActivityLifecycleHelper;

import app.hidden.apps.HiddenAppMenuListener;

import prefs.AppLaunchUtils;

import java.util.ArrayList;

/**
 * 隐藏应用列表. 
 */
public class HiddenAppsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
	public ActivityHiddenappsBinding binding;

	public ListView listView;

	/**
	 * Created once on the first load and reused by later loads; dismissed by ShowAppsTask,
	 * DismissDialogTask or onDestroy.
	 */
	public ProgressDialog progressDialog;
	//UI活动状态
	public boolean active = true;
	//所有应用
	public ArrayList<ApplicationInfo> allApps = new ArrayList<>();
	//过滤后的应用
	public ArrayList<ApplicationInfo> filteredApps = new ArrayList<>();

	/**
	 * Created by ShowAppsTask after each load and backed by filteredApps, so edits to that list
	 * appear only after notifyDataSetChanged.
	 */
	public AppListAdapter adapter;
	//搜索菜单项
	public MenuItem searchItem = null;

	//应用项视图适配器
	public final class AppListAdapter extends ArrayAdapter<ApplicationInfo> {

		/**
		 * Passes 0 as the resource id because getView inflates item_listview itself.
		 */
		public AppListAdapter(HiddenAppsActivity activity, ArrayList<ApplicationInfo> objects) {
			super(activity, 0, objects);
		}

		/**
		 * Reuses convertView and its ViewHolder tag when the list recycles a row, inflating
		 * item_listview only for new rows; the app is read from filteredApps by position, the same
		 * list the adapter was built over.
		 */
		@Override
		public final View getView(final int position,  View convertView, ViewGroup parent) {
			View view;
			ViewHolder holder;
			PackageManager pm = getContext().getPackageManager();
			if (convertView==null) {
				view = HiddenAppsActivity.this.getLayoutInflater().inflate(R.layout.item_listview, null);
				holder = new ViewHolder();
				holder.iconView = view.findViewById(R.id.appImageView);
				holder.moreView = view.findViewById(R.id.imgmore);
				holder.nameView = view.findViewById(R.id.appNameTextView);
				holder.packageView = view.findViewById(R.id.appPkgNameTextView);
				holder.versionView = view.findViewById(R.id.appVersionTextView);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) convertView.getTag();
			}
			final ApplicationInfo app = filteredApps.get(position);

			holder.nameView.setText(app.loadLabel(pm));
			holder.packageView.setText("(" + app.packageName + ")");
			String versionText;
			// If the package info lookup throws, the row still shows the version label, just with
			// nothing after it.
			try {
				String versionName = HiddenAppsActivity.this.getPackageManager().getPackageInfo(app.packageName, 0).versionName;
				versionText = HiddenAppsActivity.this.getString(R.string.app_versionname) + versionName;
			} catch (Exception e) {
				e.printStackTrace();
				versionText = HiddenAppsActivity.this.getString(R.string.app_versionname);
			}
			holder.versionView.setText(versionText);
			holder.iconView.setImageDrawable(app.loadIcon(pm));
			// A new listener is set each time the row is bound, and it looks the app up in
			// filteredApps again at tap time, so a recycled row never keeps its old app.
			holder.moreView.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View clickedView) {
						// 弹出应用操作菜单
						ApplicationInfo clickedApp = filteredApps.get(position);
						// setItems reports the tapped index into this array to
						// HiddenAppMenuListener, so entry order matters.
						String[] items = {getString(R.string.menu_showactivitys),
								getString(R.string.item_appinfo), getString(R.string.item_share),
								getString(R.string.item_getinstaller)};
						AlertDialog.Builder builder = new AlertDialog.Builder(HiddenAppsActivity.this);
						builder.setTitle(clickedApp.loadLabel(getPackageManager()));
						builder.setIcon(clickedApp.loadIcon(getPackageManager()));
						builder.setItems(items, new HiddenAppMenuListener(HiddenAppsActivity.this, clickedApp));
						builder.setNegativeButton(getString(R.string.btn_text_cancel), null);
						builder.create().show();
					}
				});
			return view;
		}
		// 应用项
		public final class ViewHolder {
			public ImageView iconView;
			public TextView nameView;
			public TextView packageView;
			public TextView versionView;
			public ImageView moreView;
		}
	}

	//加载app列表
	public final void loadApps(){
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(HiddenAppsActivity.this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(false);
		progressDialog.show();
		// Each load gets a fresh list, so the worker thread never writes into allApps while the UI
		// reads it; ShowAppsTask copies the result over on the UI thread.
		new Thread(new AppLoader(HiddenAppsActivity.this, new ArrayList<ApplicationInfo>())).start();
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

		binding = ActivityHiddenappsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
		//侦听器
		listView = binding.listView;
		listView.setOnItemClickListener(this);
		//加载应用列表
        loadApps();
		ActivityLifecycleHelper.onActivityCreated(this);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_apps,menu);
		searchItem = menu.findItem(R.id.search);
		SearchView searchView = (SearchView) searchItem.getActionView();
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextSubmit(String query) {
					return false;
				}

				@Override
				public boolean onQueryTextChange(String filter) {
					// A null or empty query restores the full list; filteredApps is cleared and
					// refilled in place rather than replaced, because the adapter holds that same
					// list object.
					if (TextUtils.isEmpty(filter)) {
						filteredApps.clear();
						filteredApps.addAll(allApps);
						adapter.notifyDataSetChanged();
					} else {
						//比较是否相似字符串
						ArrayList<ApplicationInfo> resultSet= new ArrayList<>();
						// Matches are gathered into a separate list first, so filteredApps stays
						// unchanged until the whole pass over allApps, testing both package name
						// and label, is done.
						for(int i = 0; i< allApps.size(); i++) {
							ApplicationInfo app = allApps.get(i);
							String name = app.loadLabel(getPackageManager()).toString();
							if (AppLaunchUtils.matches(app.packageName, filter) || AppLaunchUtils.matches(name, filter)) {
								resultSet.add(app);
							}	
						}
						filteredApps.clear();
						filteredApps.addAll(resultSet);
						adapter.notifyDataSetChanged();
					}

					// Returning false leaves the SearchView's default handling in place.
					return false;
				}
			});
		return true;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// AppLoader reads this flag after its scan and skips posting ShowAppsTask once it is
		// false.
		active = false;
		// With the list not posted, the loading dialog is dismissed here so its window does not leak.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes filteredApps, the list behind the adapter, so the tapped row maps
		// to the app shown under any active search.
		ApplicationInfo app = filteredApps.get(position);
		Intent intent = new Intent();
		// AppInfoActivity receives the package name under the extra key pkgname.
		intent.putExtra("pkgname", app.packageName);
		intent.setClass(HiddenAppsActivity.this, AppInfoActivity.class);
		startActivity(intent);
	}

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
		// The share, rating and contact items are handled here and consume the event; any other id
		// falls through to the superclass.
		int id = item.getItemId();
		//分享
		if (id == R.id.share) {
			AppLaunchUtils.shareApp(HiddenAppsActivity.this);
			return true;
		}
		//评分
		if (id == R.id.rating) {
			AppLaunchUtils.rateApp(HiddenAppsActivity.this, getPackageName());
			return true;
		}
		//联系
		if(id == R.id.contact){
			AppLaunchUtils.contact(HiddenAppsActivity.this);
			return true;
		}
        return super.onOptionsItemSelected(item);
    }

	@Override
	public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Request code 1009 reloads the list once the first requested permission is granted; other
		// codes, an empty result and a denial do nothing here.
		switch (requestCode) {
			case 1009:
				if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {								
					loadApps();
				}
				break;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		ActivityLifecycleHelper.onActivityResumed(this);
	}

	@Override
	public final void onPause() {
		super.onPause();
	}
}
