/*
 * Lists the enabled, exported activities of the com.android.settings package in a ListView and
 * narrows that list by a search string. onCreateView reads the package's activities from
 * PackageManager and drops any whose class name contains an entry of excludedActivityNames. It
 * then removes repeated names and keeps the result twice: displayedActivities feeds the adapter,
 * and allActivities keeps the full set. filterActivities rebuilds displayedActivities from
 * allActivities, so it needs the adapter that onCreateView creates. While the view exists,
 * MainActivity and HiddenSettingsActivity hold this fragment in static fields, and onDestroyView
 * clears them.
 */
package com.talbedor.tools.hidden.system.settings.ui.settings;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.talbedor.tools.hidden.system.settings.ui.activities.HiddenSettingsActivity;
import com.talbedor.tools.hidden.system.settings.ui.activities.MainActivity;
import com.panruyiapp.hidden.settings.cn.R;

import java.util.ArrayList;

import list.ActivityItemClickListener;
import app.hidden.apps.ActivityInfoAdapter;
import prefs.AppLaunchUtils;

public class SettingsFragment extends Fragment {

    /**
     * Set in onCreateView once the inflated layout is known to contain main_list_view; null before
     * that.
     */
    public ListView listView;

    /**
     * Checked with String.contains against each activity name, not with equals, so an entry also
     * hides any class whose name merely includes it. For example, the entry
     * "com.android.settings.RadioInfo" hides a name such as "com.android.settings.RadioInfoExtra"
     * too. Repeated entries do no harm, because the check stops at the first match.
     */
    public String[] excludedActivityNames = {
            "com.google.android.settings.gestures.assist.AssistGestureTrainingIntroActivity",
            "com.google.android.settings.gestures.AssistGestureSuggestion",
            "com.google.android.settings.gestures.columbus.ColumbusGestureTrainingIntroActivity",
            "com.google.android.settings.biometrics.face.FaceEnrollFoldPage",
            "com.google.android.settings.fuelgauge.reversecharging.ReverseChargingTrampoline",
            "com.google.android.settings.warranty.SuwWarrantyActivity",
            "com.google.android.settings.vpn2.AppBypassActivity",
            "com.google.android.settings.fuelgauge.PowerUsageAdvancedActivity",
            "com.google.android.settings.retaildemo.RetailDemoLocaleUpdateActivity",


            "com.android.settings.AirplaneModeVoiceActivity"

            ,"com.android.settings.search.SearchResultTrampoline"

            ,"com.android.settings.Settings$WifiDetailsSettingsActivity"
            ,"com.android.settings.wifi.WifiNoInternetDialog"
            ,"com.android.settings.Settings$FaceSettingsActivity"
            ,"com.android.settings.network.TetherProvisioningActivity"
            ,"com.android.settings.network.TetherProvisioningCarrierDialogActivity"
            ,"com.android.settings.localepicker.AppLocalePickerActivity"
            ,"com.android.settings.Settings$KeyboardLayoutPickerActivity"

            ,"com.android.settings.Settings$BlueToothPairingActivity"
            ,"com.android.settings.Settings$AccessibilityDetailsSettingsActivity"
            ,"com.android.settings.password.ConfirmDeviceCredentialActivity"
            ,"com.android.settings.ConfirmRemoteDeviceCredentialActivity"
            ,"com.android.settings.ConfirmDeviceCredentialActivity"
            ,"com.android.settings.biometrics2.ui.view.FingerprintEnrollmentActivity"
            ,"com.android.settings.biometrics.fingerprint.SetupFingerprintEnrollIntroduction"
            ,"com.android.settings.biometrics.fingerprint.FingerprintSuggestionActivity"
            ,"com.android.settings.Settings$PrivateVolumeForgetActivity"
            ,"com.android.settings.deviceinfo.StorageWizardInit"
            ,"com.android.settings.deviceinfo.StorageWizardMigrateProgress"
            ,"com.android.settings.bluetooth.BluetoothPairingDialog"
            ,"com.android.settings.bluetooth.RequestPermissionActivity"
            ,"com.android.settings.Settings$UsbDetailsActivity"
            ,"com.android.settings.RemoteBugreportActivity"
            ,"com.android.settings.bluetooth.BluetoothPermissionActivity"
            ,"com.android.settings.Settings$ManagedProfileSettingsActivity"
            ,"com.android.settings.FallbackHome"
            ,"com.android.settings.wifi.NetworkRequestDialogActivity"
            ,"com.android.settings.flashlight.FlashlightHandleActivity"
            ,"com.android.settings.sim.SimDialogActivity"
            ,"com.android.settings.Settings$AppDrawOverlaySettingsActivity"
            ,"com.android.settings.HelpTrampoline"
            ,"com.android.settings.Settings$BluetoothDeviceDetailActivity"
            ,"com.android.settings.Settings$BluetoothBroadcastActivity"
            ,"com.android.settings.Settings$BluetoothFindBroadcastsActivity"
            ,"com.android.settings.panel.SettingsPanelActivity"
            ,"com.android.settings.wifi.addappnetworks.AddAppNetworksActivity"
            ,"com.android.settings.wifi.dpp.WifiDppConfiguratorActivity"
            ,"com.android.settings.wifi.dpp.WifiDppEnrolleeActivity"
            ,"com.android.settings.Settings$WifiCallingDisclaimerActivity"
            ,"com.android.settings.Settings$FactoryResetActivity"
            ,"com.android.settings.bluetooth.QrCodeScanModeActivity"
            ,"com.google.android.settings.DebuggingDataActivity"
            ,"com.google.android.settings.AppDebuggingDataActivity"
            ,"com.google.android.settings.fuelgauge.reversecharging.BottomSheetActivity"
            ,"com.google.android.settings.fuelgauge.reversecharging.ReverseChargingToolTrampoline"
            ,"com.android.settings.slices.SliceDeepLinkSpringBoard"
            ,"com.android.settings.wifi.RequestToggleWiFiActivity"
            ,"com.android.settings.notification.app.ChannelPanelActivity"
            ,"com.android.settings.Settings$AppNotificationSettingsActivity"
            ,"com.android.settings.Settings$AppBubbleNotificationSettingsActivity"
            ,"com.android.settings.Settings$ZenAccessDetailSettingsActivity"
            ,"com.android.settings.Settings$AppInteractAcrossProfilesSettingsActivity"
            ,"com.android.settings.Settings$AppTurnScreenOnSettingsActivity"
            ,"com.android.settings.Settings$NotificationAccessDetailsActivity"
            ,"com.android.settings.nfc.PaymentDefaultDialog"
            ,"com.android.settings.Settings$PaymentSettingsActivity"
            ,"com.android.settings.Settings$CommunalSettingsActivity"
            ,"com.android.settings.Settings$AccountSyncSettingsActivity"
            ,"com.android.settings.fuelgauge.BatterySaverModeVoiceActivity"
            ,"com.android.settings.AllowBindAppWidgetActivity"
            ,"com.android.settings.Settings$AndroidBeamSettingsActivity"
            ,"com.android.settings.Settings$BugReportHandlerPickerActivity"
            ,"com.android.settings.Settings$PrintJobSettingsActivity"
            ,"com.android.settings.deviceinfo.StorageWizardMoveProgress"
            ,"com.android.settings.deviceinfo.StorageWizardReady"
            ,"com.android.settings.Settings$PublicVolumeSettingsActivity"
            ,"com.android.settings.password.SetNewPasswordActivity"

            , "com.android.settings.notification.RedactionSettingsStandalone"
            , "com.android.settings.Settings$EnterprisePrivacySettingsActivity"
            , "com.android.settings.applications.specialaccess.deviceadmin.DeviceAdminAdd"
            , "com.android.settings.security.RequestManageCredentials"
            , "com.android.settings.security.CredentialStorage"

            , "com.android.settings.Settings$SecurityDashboardActivity"
            , "com.android.settings.notification.zen.ZenModeVoiceActivity"
            , "com.android.settings.fuelgauge.RequestIgnoreBatteryOptimizations"
            , "com.android.settings.Settings$ZenModeEventRuleSettingsActivity",
            "com.android.settings.Settings$ZenModeScheduleRuleSettingsActivity"

            , "com.android.settings.Settings$NotificationFilterActivity",
            "com.android.settings.MiuiConfirmLockPasswordInstall",
            "com.android.settings.RadioInfo",
            "com.android.settings.deviceinfo.MiuiSARCustActivity",
            "com.android.settings.Settings$ChannelNotificationSettingsActivity",
            "com.android.settings.MiuiSecurityFingerprintSettings"

            , "com.android.settings.emergency.ui.SosExitAlertActivity"

            , "com.android.settings.ConfirmSmsLockPattern"

            , "com.android.settings.ConfirmGalleryLockPattern"

            , "com.android.settings.applications.MiuiSmsDefaultDialog"

            , "com.android.settings.display.TranslucentActivity"

            , "com.android.settings.dndmode.QuietActivity"
            , "com.android.settings.dndmode.QuietActivity"
            , "com.android.settings.fuelgauge.PowerUsageSummary"
            , "com.android.settings.Settings$MobileDataUsageListActivity"
            , "com.android.settings.emergency.ui.SosExitAlertActivity"
            , "com.android.settings.Settings$ChannelGroupNotificationSettingsActivity"
            , "com.android.settings.MiuiSecurityFingerprintSettings"
            , "com.android.settings.deviceinfo.MiuiSARCustActivity"

            , "com.android.settings.wifi.WifiDialogActivity"
            , "com.android.settings.MediaOutputSlice"
            , "com.android.settings.applications.DefaultHomeSettings"
            , "com.android.settings.PrivacyPasswordConfirmLockPattern"
            , "com.android.settings.privacy.PrivacyGrantDialog"
            , "com.android.settings.usagestats.TimeoverActivity"

    };

    /**
     * The list handed to the adapter in onCreateView. Both onCreateView and filterActivities clear
     * and refill this same list object instead of replacing it, and then call
     * notifyDataSetChanged.
     */
    public ArrayList<ActivityInfo> displayedActivities = new ArrayList<>();

    /**
     * The full filtered and de-duplicated set captured in onCreateView. filterActivities only
     * reads it, so every search starts again from the complete list.
     */
    public ArrayList<ActivityInfo> allActivities = new ArrayList<>();

    /**
     * Stays null until onCreateView runs. Calling filterActivities before that throws at
     * notifyDataSetChanged.
     */
    public ActivityInfoAdapter adapter = null;

    public void filterActivities(String searchQuery) {
        // An empty or null query restores the full list instead of matching against "".
        if (TextUtils.isEmpty(searchQuery)) {
            displayedActivities.clear();
            displayedActivities.addAll(allActivities);
            adapter.notifyDataSetChanged();
            return;
        }
        // Matches are collected in a separate list first. displayedActivities is then cleared and
        // refilled once, so the adapter never sees a half-built list.
        ArrayList<ActivityInfo> filteredActivities = new ArrayList<>();
        for (int i = 0; i < allActivities.size(); i++) {
            ActivityInfo a = allActivities.get(i);
            // Loads the label through the package manager on every pass. This needs the fragment
            // to be attached, because getContext() is used directly.
            String label = a.loadLabel(getContext().getPackageManager()).toString();
            String name = a.name;
            // Keeps the text after the last dot and strips every "Activity". For example,
            // "com.android.settings.Settings$WifiSettingsActivity" becomes
            // "Settings$WifiSettings". For a name with no dot, lastIndexOf gives -1, so the whole
            // name is kept.
            String shortName = name.substring(name.lastIndexOf(".") + 1).replace("Activity", "");
            // An activity is kept when either its short class name or its label matches. The label
            // lets searches work on the text the user actually sees.
            if (AppLaunchUtils.matches(shortName, searchQuery) || AppLaunchUtils.matches(label, searchQuery)) {
                filteredActivities.add(a);
            }
        }
        displayedActivities.clear();
        displayedActivities.addAll(filteredActivities);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment returns root and the framework adds it to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_manual, container, false);

        ListView mainListView = ViewBindings.findChildViewById(root, R.id.main_list_view);
        // Fails at once with the resource name in the message, rather than leaving listView null
        // for the calls below.
        if (mainListView == null) {
            String resourceName = root.getResources().getResourceName(R.id.main_list_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        listView = mainListView;

        // 初始化 Activity 数据
        displayedActivities.clear();

        // A missing settings package throws from getPackageInfo, and a null activities array
        // throws in the for loop. Both are caught here: the stack trace is printed and the list
        // keeps whatever was added before the failure, possibly nothing.
        try {
            PackageManager pm = getContext().getPackageManager();
            ActivityInfo[] activities = pm.getPackageInfo("com.android.settings", PackageManager.GET_ACTIVITIES).activities;

            for (ActivityInfo ai : activities) {
                // Disabled or non-exported activities are skipped, since other apps cannot start
                // them.
                if (!ai.enabled) continue;
                if (!ai.exported) continue;
                boolean skip = false;
                // A linear scan over the exclusions. The skip flag carries the result out of the
                // inner loop.
                for (int i = 0; i < excludedActivityNames.length; i++) {
                    if (ai.name.contains(excludedActivityNames[i])) {
                        skip = true;
                        break;
                    }
                }
                if (!skip) {
                    displayedActivities.add(ai);
                }

            }

        } catch(Exception e) {
            e.printStackTrace();
        }

        //去掉重复
        // Removes later duplicates by name and keeps the first one. j counts down, so removing
        // index j only shifts entries that were already compared. The bound size() - 1 is read
        // again on every pass, so it follows the shrinking list.
        for (int i = 0; i < displayedActivities.size() - 1; i++) {
            for (int j = displayedActivities.size() - 1; j > i; j--) {
                if (displayedActivities.get(i).name.equals(displayedActivities.get(j).name)) {
                    displayedActivities.remove(j);
                }
            }
        }

        // allActivities is filled only after de-duplication, so later searches work on unique
        // names.
        allActivities.clear();
        allActivities.addAll(displayedActivities);

        // The adapter gets displayedActivities itself, and the later in-place changes to that list
        // rely on this.
        adapter = new ActivityInfoAdapter(getContext(), displayedActivities, getActivity());
        listView.setAdapter(adapter);

        // 添加项点击监听器
        listView.setOnItemClickListener(new ActivityItemClickListener(this));

        // The static references are assigned only after the adapter exists. Code that reaches the
        // fragment through them can therefore call filterActivities without hitting a null
        // adapter.
        MainActivity.settingsFragment = this;
        HiddenSettingsActivity.settingsFragment = this;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view, so neither activity keeps a fragment whose ListView is
        // gone.
        MainActivity.settingsFragment = null;
        HiddenSettingsActivity.settingsFragment = null;
    }
}
