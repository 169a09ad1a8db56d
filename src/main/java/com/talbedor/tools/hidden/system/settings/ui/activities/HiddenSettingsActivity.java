/*
 * Hosts the settings screen inflated from hidden_settings_activity and an options menu with
 * search, share, rating and contact items. The search box forwards each query through
 * SearchQueryListener to the static settingsFragment field, which onCreate resets to null, so
 * queries are ignored until that field is assigned. Share, rating and contact are handed to
 * AppLaunchUtils.
 */
package com.talbedor.tools.hidden.system.settings.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.talbedor.tools.hidden.system.settings.ui.settings.SettingsFragment;
import com.panruyiapp.hidden.settings.cn.R;

import runtime.ActivityLifecycleHelper;

import prefs.AppLaunchUtils;

/** 
 * 设置活动.
 */
public class HiddenSettingsActivity extends AppCompatActivity {    
    
    /**
     * Static so that SearchQueryListener, which holds no reference to this activity, can reach the
     * fragment; cleared on each onCreate.
     */
    public static SettingsFragment settingsFragment;
	//搜索菜单项
	public MenuItem searchItem;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		settingsFragment = null;

        View rootView = getLayoutInflater().inflate(R.layout.hidden_settings_activity, null, false);
        // A null inflate result becomes an exception naming rootView instead of being passed on to
        // setContentView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RelativeLayout root = (RelativeLayout) rootView;        
        setContentView(root);
    	ActivityLifecycleHelper.onActivityCreated(this);
    }

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main,menu);
		searchItem = menu.findItem(R.id.search);
		SearchView searchView = (SearchView) searchItem.getActionView();
		searchView.setOnQueryTextListener(new SearchQueryListener());
		return true;
	}

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for the three handled items; any other item goes to the superclass.
		int id = item.getItemId();
		//分享
		if (id == R.id.share) {
			AppLaunchUtils.shareApp(HiddenSettingsActivity.this);
			return true;
		}
		//评分
		if (id == R.id.rating) {
			AppLaunchUtils.rateApp(HiddenSettingsActivity.this, getPackageName());
			return true;
		}
		//联系
		if(id == R.id.contact){
			AppLaunchUtils.contact(HiddenSettingsActivity.this);
			return true;
		}
        return super.onOptionsItemSelected(item);
    }

	@Override
	public final void onResume() {
		super.onResume();
		ActivityLifecycleHelper.onActivityResumed(this);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
	}
}
