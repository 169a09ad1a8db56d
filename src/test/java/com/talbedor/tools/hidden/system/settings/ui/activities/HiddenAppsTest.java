/*
 * Robolectric tests of the hidden-apps, app-info and hidden-settings screens, run against packages
 * installed into the shadow package manager. The hidden-apps list is filled asynchronously and
 * then replaces its adapter. So each test waits for a new adapter before checking the filtered
 * list, the rows, the row menu or the permission dialog. Started activities are read back one at a
 * time from the shadow application. checkActivities(true) is switched on where a test needs a
 * start to fail.
 */
package com.talbedor.tools.hidden.system.settings.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.StrictMode;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.panruyiapp.hidden.settings.cn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    // Activities .A (exported), .B (not exported) and .C (disabled); a launcher entry on .A if asked.
    private void install(String pkg, String label, boolean launcher) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.versionName = "1.0";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = label;
        // sourceDir is the path that the share item later turns into a file URI.
        pi.applicationInfo.sourceDir = "/data/app/" + pkg + ".apk";
        shadowOf(app.getPackageManager()).installPackage(pi);
        for (int i = 0; i < 3; i++) {
            ActivityInfo ai = new ActivityInfo();
            ai.packageName = pkg;
            ai.name = pkg + "." + "ABC".charAt(i);
            // With i = 1, .B is not exported, and with i = 2, .C is disabled. The app-info test
            // expects the lock icon on exactly these two.
            ai.exported = i != 1;
            ai.enabled = i != 2;
            shadowOf(app.getPackageManager()).addOrUpdateActivity(ai);
        }
        // Only com.shown gets a launcher entry, and it is the one left out of the hidden list.
        if (launcher) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, pkg + ".A"), filter);
        }
    }

    private static void await(HiddenAppsActivity a, Object old) throws InterruptedException {
        // Waits up to 500 rounds of 10 ms (five seconds) for the adapter to differ from old.
        // Idling the main looper each round lets a result posted by the loading work be applied.
        // After the limit it returns without error.
        for (int i = 0; i < 500 && a.adapter == old; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private static List<String> packages(HiddenAppsActivity a) {
        List<String> names = new ArrayList<>();
        for (ApplicationInfo ai : a.filteredApps) names.add(ai.packageName);
        return names;
    }

    private Intent started() {
        // Each call pops the next started activity, so two starts need two calls. When none is
        // left, it returns null.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void listsAppsWithoutLaunchEntry_searchesAndOpensInfo() throws Exception {
        install("com.hidden.one", "Alpha", false);
        install("com.hidden.two", "Beta", false);
        install("com.shown", "Shown", true);
        HiddenAppsActivity a = Robolectric.buildActivity(HiddenAppsActivity.class).setup().get();
        await(a, null);
        List<String> names = packages(a);
        // Sorted because the test does not fix the order in which the hidden apps load.
        names.sort(null);
        assertEquals(Arrays.asList("com.hidden.one", "com.hidden.two"), names);
        assertEquals(2, a.listView.getAdapter().getCount());

        SearchView search = (SearchView) a.searchItem.getActionView();
        // The query alp finds only the label Alpha.
        search.setQuery("alp", false);
        assertEquals(Arrays.asList("com.hidden.one"), packages(a));
        // TWO occurs only in the package name com.hidden.two, so the search covers package names
        // and ignores case.
        search.setQuery("TWO", false);
        assertEquals(Arrays.asList("com.hidden.two"), packages(a));
        // Row 0 of the filtered list is now com.hidden.two, shown in parentheses. Clicking it
        // passes that package as pkgname.
        View row = a.adapter.getView(0, null, a.listView);
        assertEquals("(com.hidden.two)", ((TextView) row.findViewById(R.id.appPkgNameTextView)).getText().toString());
        a.listView.performItemClick(row, 0, 0);
        Intent intent = started();
        assertEquals(AppInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("com.hidden.two", intent.getStringExtra("pkgname"));
        // An empty query restores the whole list of two.
        search.setQuery("", false);
        assertEquals(2, a.filteredApps.size());
    }

    private static void menu(HiddenAppsActivity a, int which) {
        // Opens the more menu of the first row, then clicks an item in the dialog that appears: 0
        // info, 1 uninstall, 2 share, 3 installer.
        a.adapter.getView(0, null, a.listView).findViewById(R.id.imgmore).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    @Test
    public void rowMenuItemsAndOptionsMenu() throws Exception {
        install("com.hidden.one", "Alpha", false);
        install("com.store", "Store", true);
        // As on a device for apps targeting 24 or later: a file URI leaving the app throws.
        StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);
        HiddenAppsActivity a = Robolectric.buildActivity(HiddenAppsActivity.class).setup().get();
        await(a, null);
        menu(a, 0);
        Intent intent = started();
        assertEquals(AppInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("com.hidden.one", intent.getStringExtra("pkgname"));
        menu(a, 1);
        intent = started();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals("package:com.hidden.one", intent.getDataString());
        menu(a, 2);
        // The share item starts a chooser, and its EXTRA_INTENT is the SEND intent that carries
        // the apk.
        intent = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // The stream is the file URI built from sourceDir. Even with file URI exposure made fatal,
        // no toast may show on this path.
        assertEquals("file:///data/app/com.hidden.one.apk", intent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals(null, ShadowToast.getLatestToast());
        menu(a, 3);
        // With no installer recorded, the dialog names unknow and null. After
        // setInstallerPackageName it shows the installer's label Store and its package.
        assertEquals("Alpha was installed by unknow(null)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        app.getPackageManager().setInstallerPackageName("com.hidden.one", "com.store");
        menu(a, 3);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alpha was installed by Store(com.store)", shadowOf(dialog).getMessage().toString());
        // The positive button closes the installer dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!dialog.isShowing());

        // Each options-menu item must be handled and must start an activity.
        for (int id : new int[] {R.id.share, R.id.rating, R.id.contact}) {
            assertTrue(shadowOf(a).clickMenuItem(id));
            assertTrue(started() != null);
        }
    }

    @Test
    public void emptyListAsksForPermission_grantReloads_exitFinishes() throws Exception {
        HiddenAppsActivity a = Robolectric.buildActivity(HiddenAppsActivity.class).setup().get();
        await(a, null);
        // With no packages installed the list is empty, and the activity shows a dialog asking for
        // the permission.
        assertEquals(0, a.filteredApps.size());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button requests QUERY_ALL_PACKAGES with request code 1009. The results
        // below are sent back with that same code.
        assertEquals(1009, shadowOf(a).getLastRequestedPermission().requestCode);
        String[] permissions = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.QUERY_ALL_PACKAGES, permissions[0]);

        install("com.hidden.one", "Alpha", false);
        // A denied result must leave the progress dialog hidden.
        a.onRequestPermissionsResult(1009, permissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(!a.progressDialog.isShowing());
        shadowOf(app).grantPermissions(permissions);
        // The current adapter is kept so that await waits for the reload after the grant, not for
        // the load that has already finished.
        Object old = a.adapter;
        a.onRequestPermissionsResult(1009, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        await(a, old);
        assertEquals(Arrays.asList("com.hidden.one"), packages(a));

        // Removing the package empties the list again, so a second activity shows the same dialog.
        // Its neutral button finishes that activity.
        shadowOf(app.getPackageManager()).removePackage("com.hidden.one");
        HiddenAppsActivity b = Robolectric.buildActivity(HiddenAppsActivity.class).setup().get();
        await(b, null);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(b.isFinishing());
    }

    private AppInfoActivity info(String pkg) {
        // AppInfoActivity takes the package to show from the pkgname extra.
        Intent intent = new Intent(app, AppInfoActivity.class).putExtra("pkgname", pkg);
        return Robolectric.buildActivity(AppInfoActivity.class, intent).setup().get();
    }

    @Test
    public void appInfoListsActivitiesWithLock_tapsAndLaunches() {
        install("com.hidden.one", "Alpha", false);
        install("com.shown", "Shown", true);
        AppInfoActivity a = info("com.hidden.one");
        assertEquals("Alpha", ((TextView) a.findViewById(R.id.appNameTextView)).getText().toString());
        assertEquals("Version: 1.0", ((TextView) a.findViewById(R.id.appVersionTextView)).getText().toString());
        ListView list = (ListView) a.findViewById(R.id.listView);
        List<String> locks = new ArrayList<>();
        for (int i = 0; i < a.activities.size(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Each entry is the activity name followed by whether its lock icon is visible.
            locks.add(a.activities.get(i).name + (row.findViewById(R.id.iconlock).getVisibility() == View.VISIBLE));
        }
        assertEquals(Arrays.asList("com.hidden.one.Afalse", "com.hidden.one.Btrue", "com.hidden.one.Ctrue"), locks);

        list.performItemClick(null, 0, 0);
        Intent intent = started();
        assertEquals("com.hidden.one.A", intent.getComponent().getClassName());
        // The flags are exactly NEW_TASK, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        // From here on, an intent that resolves to no activity makes the start fail. With the
        // package removed, the same tap shows the cannot-open toast.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).removePackage("com.hidden.one");
        list.performItemClick(null, 0, 0);
        assertEquals(app.getString(R.string.txt_state_activitycannotopen), ShadowToast.getTextOfLatestToast());

        // Cleared so the next assertion sees a toast from the launch button, not the one just
        // shown.
        ShadowToast.reset();
        // com.hidden.one is gone and never had a launcher entry, so the launch button shows the
        // same toast.
        a.findViewById(R.id.btn_launch).performClick();
        assertEquals(app.getString(R.string.txt_state_activitycannotopen), ShadowToast.getTextOfLatestToast());
        // For com.shown, tapping the app image starts its launcher activity .A.
        info("com.shown").findViewById(R.id.appImageView).performClick();
        assertEquals("com.shown.A", started().getComponent().getClassName());
    }

    @Test
    public void hiddenSettingsSearchFiltersFragment() {
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.android.settings";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        // Both names contain Settings$, and only the Wi-Fi one contains wifi.
        String[] names = {"Settings$WifiSettingsActivity", "Settings$SoundSettingsActivity"};
        pi.activities = new ActivityInfo[2];
        for (int i = 0; i < 2; i++) {
            ActivityInfo ai = pi.activities[i] = new ActivityInfo();
            ai.packageName = pi.packageName;
            ai.name = "com.android.settings." + names[i];
            ai.applicationInfo = pi.applicationInfo;
            ai.exported = true;
        }
        shadowOf(app.getPackageManager()).installPackage(pi);
        HiddenSettingsActivity a = Robolectric.buildActivity(HiddenSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((SearchView) a.searchItem.getActionView()).setQuery("wifi", false);
        assertEquals(1, HiddenSettingsActivity.settingsFragment.displayedActivities.size());
        assertEquals("com.android.settings." + names[0], HiddenSettingsActivity.settingsFragment.displayedActivities.get(0).name);
    }
}
