/*
 * Robolectric tests of MainActivity's four navigation tabs, its buttons and its options menu. They
 * also cover the shortcut, settings, secret and more screens, and the kit check screen. Packages
 * and activities are put into the shadow package manager. The tab helper clicks a tab button,
 * idles the main looper, and reads the fragment the navigation host shows, whose fields and list
 * adapters are then checked. Each started activity is popped from the shadow application. Once
 * checkActivities(true) is on, a start that cannot resolve fails and a toast is expected instead.
 */
package com.talbedor.tools.hidden.system.settings.ui.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.panruyiapp.hidden.settings.cn.R;
import com.talbedor.tools.hidden.system.settings.ui.moresettings.MoreSettingsFragment;
import com.talbedor.tools.hidden.system.settings.ui.secret.SecretFragment;
import com.talbedor.tools.hidden.system.settings.ui.settings.SettingsFragment;
import com.talbedor.tools.hidden.system.settings.ui.simple.SimpleSettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.hidden.apps.RestartAppListener;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String SETTINGS = "com.android.settings.Settings$";
    private Application app;
    private ShadowPackageManager pm;

    @Before
    public void setUp() {
        // MainActivity.settingsFragment is static. Clearing it keeps a value set by an earlier
        // test from reaching the assertions.
        MainActivity.settingsFragment = null;
        app = RuntimeEnvironment.getApplication();
        pm = shadowOf(app.getPackageManager());
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment tab(MainActivity a, int button) {
        // A button of 0 means read the current destination without clicking, as for the start tab.
        if (button != 0) a.findViewById(button).performClick();
        // Idling lets the pending navigation finish before the primary fragment is read.
        ShadowLooper.idleMainLooper();
        return ((NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static ActivityInfo activity(String pkg, String name, String label, boolean exported) {
        ActivityInfo ai = new ActivityInfo();
        ai.packageName = pkg;
        ai.name = name;
        ai.nonLocalizedLabel = label;
        ai.exported = exported;
        ai.applicationInfo = new ApplicationInfo();
        ai.applicationInfo.packageName = pkg;
        return ai;
    }

    private void install(String pkg, String version, ActivityInfo... activities) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.versionName = version;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.activities = activities;
        pm.installPackage(p);
    }

    private static List<String> actions(SimpleSettingsFragment f) {
        List<String> actions = new ArrayList<>();
        // Strips the android.settings. prefix, so android.settings.NFC_SETTINGS becomes
        // NFC_SETTINGS.
        for (SimpleSettingsFragment.SettingEntry e : f.displayedEntries) actions.add(e.action.replace("android.settings.", ""));
        return actions;
    }

    private static List<String> names(SettingsFragment f) {
        List<String> names = new ArrayList<>();
        // Strips the Settings$ class prefix, leaving names such as WifiSettingsActivity.
        for (ActivityInfo ai : f.displayedActivities) names.add(ai.name.replace(SETTINGS, ""));
        return names;
    }

    private static String rowText(ListView list, int position, int id) {
        // Builds a fresh row view for the position from the list's adapter and reads the text of
        // the given view id.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void tabButtonsSwitchDestinationAndOtherButtonsOpenTheirScreens() {
        MainActivity a = start();
        assertTrue(tab(a, 0) instanceof SimpleSettingsFragment);
        assertTrue(tab(a, R.id.tab_settings) instanceof SettingsFragment);
        assertTrue(tab(a, R.id.tab_secret) instanceof SecretFragment);
        // With the secret tab showing, the static settings fragment is expected to be null.
        assertNull(MainActivity.settingsFragment);
        assertTrue(tab(a, R.id.tab_more) instanceof MoreSettingsFragment);
        assertTrue(tab(a, R.id.tab_simple) instanceof SimpleSettingsFragment);
        // These two buttons start activities instead of switching tabs.
        a.findViewById(R.id.btn_hiddenapps).performClick();
        assertEquals(HiddenAppsActivity.class.getName(), started().getComponent().getClassName());
        a.findViewById(R.id.btn_hiddensettings).performClick();
        assertEquals(HiddenSettingsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void shortcutRowsWithNfcAtApi35() {
        pm.setSystemFeature(PackageManager.FEATURE_NFC, true);
        SimpleSettingsFragment f = (SimpleSettingsFragment) tab(start(), 0);
        assertTrue(actions(f).containsAll(Arrays.asList("NFC_SETTINGS", "NFC_PAYMENT_SETTINGS", "MANAGE_ALL_FILES_ACCESS_PERMISSION", "HARD_KEYBOARD_SETTINGS")));
        assertFalse(actions(f).contains("APN_SETTINGS"));
        // Only the APN entry is left out, so the adapter has one row fewer than settingEntries.
        assertEquals(f.settingEntries.length - 1, f.listView.getAdapter().getCount());
        assertEquals(app.getString(R.string.btn_text_developer_settings), rowText(f.listView, 0, R.id.appNameTextView));
    }

    @Test
    public void shortcutRowsWithoutNfcBelowApi31OnVivoAndApnExtras() {
        ShadowBuild.setManufacturer("VIVO");
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to R (API 30) only while the activity and its first tab are built. It is
        // restored in finally so later tests see the real value. The rows are chosen during that
        // build, so the list still reflects API 30 afterwards.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        SimpleSettingsFragment f;
        try {
            f = (SimpleSettingsFragment) tab(start(), 0);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        List<String> shown = actions(f);
        assertTrue(shown.contains("APN_SETTINGS"));
        // The list is settingEntries minus exactly the four entries named below, while APN is
        // shown here.
        assertEquals(f.settingEntries.length - 4, shown.size());
        for (String gone : new String[]{"NFC_SETTINGS", "NFC_PAYMENT_SETTINGS", "MANAGE_ALL_FILES_ACCESS_PERMISSION", "HARD_KEYBOARD_SETTINGS"}) {
            assertFalse(gone, shown.contains(gone));
        }

        // The APN shortcut carries the default subscription id as sub_id (7 here) and asks for its
        // screen as a sub-setting.
        ShadowSubscriptionManager.setDefaultSubscriptionId(7);
        f.listView.performItemClick(null, shown.indexOf("APN_SETTINGS"), 0);
        Intent apn = started();
        assertEquals("android.settings.APN_SETTINGS", apn.getAction());
        assertTrue(apn.getBooleanExtra(":settings:show_fragment_as_subsetting", false));
        assertEquals(7, apn.getIntExtra("sub_id", -1));
    }

    @Test
    public void shortcutTapOpensItsActionOrSaysItCannot() {
        SimpleSettingsFragment f = (SimpleSettingsFragment) tab(start(), 0);
        // Position 3 is the device-info shortcut. NEW_TASK is checked by masking, so other flags
        // may also be set.
        f.listView.performItemClick(null, 3, 0);
        Intent intent = started();
        assertEquals("android.settings.DEVICE_INFO_SETTINGS", intent.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // Once unresolvable starts fail, the same tap shows the settings-cannot-open toast.
        shadowOf(app).checkActivities(true);
        f.listView.performItemClick(null, 3, 0);
        assertEquals(app.getString(R.string.txt_state_settingscannotopen), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsTabListsUsableActivitiesOnceAndSearchNarrowsIt() {
        String pkg = "com.android.settings";
        // Wi-Fi is installed twice and Sound is not exported. FallbackHome and RadioInfoLegacy
        // lack the Settings$ prefix. Only one Wi-Fi row and Bluetooth are expected.
        install(pkg, "1", activity(pkg, SETTINGS + "WifiSettingsActivity", "Wi-Fi", true),
                activity(pkg, SETTINGS + "BluetoothSettingsActivity", "Bluetooth", true),
                activity(pkg, SETTINGS + "WifiSettingsActivity", "Wi-Fi", true),
                activity(pkg, SETTINGS + "SoundSettingsActivity", "Sound", false),
                activity(pkg, "com.android.settings.FallbackHome", "Home", true),
                activity(pkg, "com.android.settings.RadioInfoLegacy", "Radio", true));
        MainActivity a = start();
        // The options menu is created on a MenuBuilder by hand to reach the search view.
        MenuBuilder menu = new MenuBuilder(a);
        a.onCreateOptionsMenu(menu);
        SearchView search = (SearchView) menu.findItem(R.id.search).getActionView();
        // This query is set before the settings tab opens and is expected not to filter it, since
        // both rows are listed.
        search.setQuery("blue", false);

        SettingsFragment f = (SettingsFragment) tab(a, R.id.tab_settings);
        assertEquals(Arrays.asList("WifiSettingsActivity", "BluetoothSettingsActivity"), names(f));
        assertEquals("Bluetooth", rowText(f.listView, 1, R.id.appNameTextView));
        // BLUE in capitals finds Bluetooth, so matching ignores case.
        search.setQuery("BLUE", false);
        assertEquals(Arrays.asList("BluetoothSettingsActivity"), names(f));
        // wifisettings matches the class name but not the label Wi-Fi, so the search covers
        // activity names.
        search.setQuery("wifisettings", false);
        assertEquals(Arrays.asList("WifiSettingsActivity"), names(f));
        search.setQuery("", false);
        assertEquals(2, f.listView.getAdapter().getCount());

        // Row 1 is Bluetooth. The start names its component and sets exactly NEW_TASK.
        f.listView.performItemClick(null, 1, 0);
        Intent intent = started();
        assertEquals(pkg, intent.getComponent().getPackageName());
        assertEquals(SETTINGS + "BluetoothSettingsActivity", intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());

        // With the package deleted and starts checked, tapping row 0 shows the cannot-open toast.
        pm.deletePackage(pkg);
        shadowOf(app).checkActivities(true);
        f.listView.performItemClick(null, 0, 0);
        assertEquals(app.getString(R.string.txt_state_activitycannotopen), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secretTapDialsWithHashEncodedOrCopiesTheCode() {
        MainActivity a = start();
        SecretFragment f = (SecretFragment) tab(a, R.id.tab_secret);
        // There are 23 secret-code rows, and row 0 shows the secret_code13 text.
        assertEquals(23, f.listView.getAdapter().getCount());
        assertEquals(app.getString(R.string.secret_code13), rowText(f.listView, 0, R.id.secretInfoTextView));

        // A tap opens a dialog showing the code, and its positive button dials it.
        f.listView.performItemClick(null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("*#*#4636#*#*", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel://*%23*%234636%23*%23*", dial.getDataString());

        f.listView.performItemClick(null, 1, 0);
        // The negative button copies the code to the clipboard and confirms with a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("*#06#", cm.getText().toString());
        assertEquals(app.getString(R.string.tip_text_copy_success), ShadowToast.getTextOfLatestToast());

        // Row 18 shows its own code in the dialog.
        f.listView.performItemClick(null, 18, 0);
        assertEquals("*#*#232331#*#*", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void moreCardsFollowInstalledGoogleAppsAndRowsOpenTheirScreens() {
        MainActivity a = start();
        MoreSettingsFragment f = (MoreSettingsFragment) tab(a, R.id.tab_more);
        // With neither the gms nor the vending package installed, these cards are hidden.
        assertEquals(View.GONE, f.binding.googlesettingsCardView.getVisibility());
        assertEquals(View.GONE, f.binding.playprotectsettingsCardView.getVisibility());
        install("com.google.android.gms", "24.1");
        install("com.android.vending", "40.2");
        // The tab is opened again after installing so the cards are read anew. Packages alone,
        // without the activities added below, leave the system update and play protect cards
        // hidden.
        f = (MoreSettingsFragment) tab(a, R.id.tab_more);
        assertEquals(View.GONE, f.binding.systemupdateCardView.getVisibility());
        assertEquals(View.GONE, f.binding.playprotectsettingsCardView.getVisibility());

        pm.addOrUpdateActivity(activity("com.google.android.gms", "com.google.android.gms.app.settings.GoogleSettingsLink", "Google", true));
        String protect = "com.google.android.finsky.protect.impl.PlayProtectHomeDeepLinkActivity";
        pm.addOrUpdateActivity(activity("com.android.vending", protect, "Play Protect", true));
        // With the settings link and protect activities present, all three cards show.
        f = (MoreSettingsFragment) tab(a, R.id.tab_more);
        assertEquals(View.VISIBLE, f.binding.googlesettingsCardView.getVisibility());
        assertEquals(View.VISIBLE, f.binding.systemupdateCardView.getVisibility());
        assertEquals(View.VISIBLE, f.binding.playprotectsettingsCardView.getVisibility());

        f.getView().findViewById(R.id.googlesettings_ll).performClick();
        assertEquals("com.google.android.gms.app.settings.GoogleSettingsLink", started().getComponent().getClassName());
        f.binding.systemupdateLl.performClick();
        assertEquals("android.settings.SYSTEM_UPDATE_SETTINGS", started().getAction());
        f.binding.playprotectsettingsLl.performClick();
        assertEquals(protect, started().getComponent().getClassName());
        f.binding.googlekitcheck.performClick();
        Intent check = started();
        assertEquals(GoogleKitCheckActivity.class.getName(), check.getComponent().getClassName());

        // Built from the intent the card started. The screen reports gms as installed with version
        // 24.1 and gsf as not installed.
        GoogleKitCheckActivity kit = Robolectric.buildActivity(GoogleKitCheckActivity.class, check).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.kit_installed, app.getString(R.string.kit_gms), "com.google.android.gms", "24.1"),
                ((TextView) kit.findViewById(R.id.gms_state)).getText().toString());
        assertEquals(app.getString(R.string.kit_notinstalled, app.getString(R.string.kit_gsf), "com.google.android.gsf"),
                ((TextView) kit.findViewById(R.id.gsf_state)).getText().toString());

        // With starts checked, the system update row now shows the cannot-open toast.
        shadowOf(app).checkActivities(true);
        f.binding.systemupdateLl.performClick();
        assertEquals(app.getString(R.string.txt_state_activitycannotopen), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuSharesRatesContactsAndRestartsOrSaysNoAppCan() {
        MainActivity a = start();
        String store = "details?id=" + a.getPackageName();
        a.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        a.onOptionsItemSelected(new RoboMenuItem(R.id.rating));
        assertEquals("market://" + store, started().getDataString());
        a.onOptionsItemSelected(new RoboMenuItem(R.id.contact));
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // The restart listener starts this app's package with NEW_TASK and CLEAR_TASK both set.
        // The dialog argument is a plain dialog built just for the call.
        new RestartAppListener(a).onClick(new AlertDialog.Builder(a).create(), 0);
        Intent restart = started();
        assertEquals(a.getPackageName(), restart.getComponent().getPackageName());
        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(cleared, restart.getFlags() & cleared);

        shadowOf(app).checkActivities(true);
        a.onOptionsItemSelected(new RoboMenuItem(R.id.rating));
        // A rating start that cannot resolve leaves nothing recorded, and the no-app toast shows
        // instead.
        assertNull(started());
        assertEquals(app.getString(R.string.txt_state_noapp), ShadowToast.getTextOfLatestToast());
    }
}
