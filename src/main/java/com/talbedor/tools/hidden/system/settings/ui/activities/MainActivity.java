package com.talbedor.tools.hidden.system.settings.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.talbedor.tools.hidden.system.settings.ui.settings.SettingsFragment;
import com.talbedor.tools.hidden.system.settings.ui.simple.SimpleSettingsFragment;
import com.panruyiapp.hidden.settings.cn.R;

import app.hidden.apps.ClickDispatcher;
import runtime.ActivityLifecycleHelper;

import prefs.AppLaunchUtils;

/**
 * The main screen: the four tabs in a NavHostFragment, a row of buttons that switch between them
 * and open the hidden apps and hidden settings screens.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set and cleared by the fragments themselves, while their views exist.
     */
    public static SettingsFragment settingsFragment;
    public static SimpleSettingsFragment simpleSettingsFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The buttons sit beside the host, not in it, so their row gets the NavController that
        // ClickDispatcher finds by walking up from the tapped button.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Navigation.setViewNavController(findViewById(R.id.tabs), host.getNavController());
        findViewById(R.id.tab_simple).setOnClickListener(new ClickDispatcher(2, new ActionOnlyNavDirections(R.id.navigation_simple)));
        findViewById(R.id.tab_settings).setOnClickListener(new ClickDispatcher(2, new ActionOnlyNavDirections(R.id.navigation_settings)));
        findViewById(R.id.tab_secret).setOnClickListener(new ClickDispatcher(2, new ActionOnlyNavDirections(R.id.navigation_secret)));
        findViewById(R.id.tab_more).setOnClickListener(new ClickDispatcher(2, new ActionOnlyNavDirections(R.id.navigation_moresettings)));
        findViewById(R.id.btn_hiddenapps).setOnClickListener(v -> startActivity(new Intent(this, HiddenAppsActivity.class)));
        findViewById(R.id.btn_hiddensettings).setOnClickListener(v -> startActivity(new Intent(this, HiddenSettingsActivity.class)));
        ActivityLifecycleHelper.onActivityCreated(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String filter) {
                // Null while the Settings tab has no view; typing then is ignored.
                if (settingsFragment != null) {
                    settingsFragment.filterActivities(filter);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share) {
            AppLaunchUtils.shareApp(this);
            return true;
        }
        if (id == R.id.rating) {
            AppLaunchUtils.rateApp(this, getPackageName());
            return true;
        }
        if (id == R.id.contact) {
            AppLaunchUtils.contact(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityLifecycleHelper.onActivityResumed(this);
    }
}
