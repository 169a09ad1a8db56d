/*
 * Reports, for three fixed Google package names, whether each is installed and, if so, its
 * version. The text goes into three TextViews of activity_googlekitcheck. onCreate sets the layout
 * before posting GoogleKitCheckTask to the main looper, so that task runs only after onCreate
 * returns and the views exist. updateState fills every row through showState, so it needs the
 * layout set first.
 */
package com.talbedor.tools.hidden.system.settings.ui.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.panruyiapp.hidden.settings.cn.R;

import app.hidden.apps.GoogleKitCheckTask;
import runtime.ActivityLifecycleHelper;

/**
 * Shows whether Google Play services, the Google services framework and the Play Store are
 * installed, and their versions.
 */
public class GoogleKitCheckActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_googlekitcheck);
        // Posting instead of calling means the task runs on a later pass of the main looper, once
        // onCreate has finished.
        new Handler(Looper.getMainLooper()).post(new GoogleKitCheckTask(this));
        ActivityLifecycleHelper.onActivityCreated(this);
    }

    public final void updateState() {
        showState(R.id.gms_state, R.string.kit_gms, "com.google.android.gms");
        showState(R.id.gsf_state, R.string.kit_gsf, "com.google.android.gsf");
        showState(R.id.vending_state, R.string.kit_vending, "com.android.vending");
    }

    /**
     * The text comes from one of two format strings: kit_installed takes name, package and
     * versionName, and kit_notinstalled takes only name and package.
     */
    private void showState(int viewId, int nameId, String packageName) {
        String name = getString(nameId);
        String state;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(packageName, 0);
            state = getString(R.string.kit_installed, name, packageName, info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // This branch runs only on NameNotFoundException. Any other exception from
            // getPackageInfo leaves the method.
            state = getString(R.string.kit_notinstalled, name, packageName);
        }
        ((TextView) findViewById(viewId)).setText(state);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityLifecycleHelper.onActivityResumed(this);
    }
}
