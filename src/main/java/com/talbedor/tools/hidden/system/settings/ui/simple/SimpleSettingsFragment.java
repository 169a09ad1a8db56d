/*
 * Shows a list of Android system settings screens, each row an icon and title, and opens the
 * matching settings intent action when a row is tapped. onCreateView filters the fixed
 * settingEntries table against the device (NFC adapter present, SDK level, manufacturer) into
 * filteredEntries. It then copies that into displayedEntries and gives displayedEntries to
 * SettingsAdapter, which draws the rows; onItemClick indexes the same list by position. The
 * fragment publishes itself through MainActivity's static simpleSettingsFragment field from
 * onCreateView until onDestroy. Long presses are consumed without any action.
 */
package com.talbedor.tools.hidden.system.settings.ui.simple;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talbedor.tools.hidden.system.settings.databinding.FragmentSimpleBinding;
import com.talbedor.tools.hidden.system.settings.ui.activities.MainActivity;
import com.panruyiapp.hidden.settings.cn.R;

import java.util.ArrayList;

public class SimpleSettingsFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{
    public ListView listView;
    public FragmentSimpleBinding binding;
    /**
     * Entries from settingEntries that passed the device checks in onCreateView; it is cleared and
     * rebuilt each time the view is created.
     */
    public ArrayList<SettingEntry> filteredEntries = new ArrayList<>();
    /**
     * The list the ListView actually shows; both getView and onItemClick index it by row position,
     * so its order must match the rows on screen.
     */
    public ArrayList<SettingEntry> displayedEntries = new ArrayList<>();
    public SettingsAdapter adapter;
    /**
     * One table row: a drawable id, a string resource id for the title, and the raw intent action
     * string launched on tap.
     */
    public final class SettingEntry{
        public int iconRes;
        public String action;
        public int titleRes;

        public SettingEntry(int iconRes, int titleRes,String action) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.action = action;
        }
    }
    /**
     * Rows appear in this order, minus any entry filtered out in onCreateView. The NFC,
     * all-files-access, APN and hard-keyboard actions are matched by exact string in onCreateView,
     * and APN again in onItemClick, so editing those strings here silently changes their filtering
     * or extras.
     */
    public SettingEntry settingEntries[] = {
            new SettingEntry(R.drawable.ic_settings_development, R.string.btn_text_developer_settings, "android.settings.APPLICATION_DEVELOPMENT_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_battery, R.string.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, "android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_notifications, R.string.ACTION_ALL_APPS_NOTIFICATION_SETTINGS, "android.settings.ALL_APPS_NOTIFICATION_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_about, R.string.ACTION_DEVICE_INFO_SETTINGS, "android.settings.DEVICE_INFO_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_accessibility, R.string.ACTION_ACCESSIBILITY_SETTINGS, "android.settings.ACCESSIBILITY_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_wireless, R.string.ACTION_APN_SETTINGS, "android.settings.APN_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_airplanmode, R.string.ACTION_AIRPLANE_MODE_SETTINGS, "android.settings.AIRPLANE_MODE_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_bluetooth2, R.string.ACTION_BLUETOOTH_SETTINGS, "android.settings.BLUETOOTH_SETTINGS"),
            new SettingEntry(R.drawable.ic_bt_config, R.string.ACTION_CAST_SETTINGS, "android.settings.CAST_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_data_usage, R.string.ACTION_DATA_USAGE_SETTINGS, "android.settings.DATA_USAGE_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_date_time, R.string.ACTION_DATE_SETTINGS, "android.settings.DATE_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_display_am, R.string.ACTION_DISPLAY_SETTINGS, "android.settings.DISPLAY_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_home, R.string.ACTION_HOME_SETTINGS, "android.settings.HOME_SETTINGS"),
            new SettingEntry(R.drawable.ic_lockscreen_ime, R.string.ACTION_INPUT_METHOD_SETTINGS, "android.settings.INPUT_METHOD_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_language, R.string.ACTION_LOCALE_SETTINGS, "android.settings.LOCALE_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_nfc_payment_am, R.string.ACTION_NFC_SETTINGS, "android.settings.NFC_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_storage, R.string.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"),
            new SettingEntry(R.drawable.ic_sim_sd, R.string.ACTION_MEMORY_CARD_SETTINGS, "android.settings.MEMORY_CARD_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_wireless, R.string.ACTION_VPN_SETTINGS, "android.settings.VPN_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_data_usage, R.string.ACTION_DATA_ROAMING_SETTINGS, "android.settings.DATA_ROAMING_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_nfc_payment_am, R.string.ACTION_NFC_PAYMENT_SETTINGS, "android.settings.NFC_PAYMENT_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_storage, R.string.ACTION_INTERNAL_STORAGE_SETTINGS, "android.settings.INTERNAL_STORAGE_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_applications, R.string.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS, "android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_sound, R.string.ACTION_SOUND_SETTINGS, "android.settings.SOUND_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_security, R.string.ACTION_SECURITY_SETTINGS, "android.settings.SECURITY_SETTINGS"),
            new SettingEntry(R.drawable.ic_bt_config, R.string.ACTION_MANAGE_OVERLAY_PERMISSION, "android.settings.action.MANAGE_OVERLAY_PERMISSION"),
            new SettingEntry(R.drawable.ic_settings_print, R.string.ACTION_PRINT_SETTINGS, "android.settings.ACTION_PRINT_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_location, R.string.ACTION_LOCATION_SOURCE_SETTINGS, "android.settings.LOCATION_SOURCE_SETTINGS"),
            new SettingEntry(R.drawable.ic_settingsfingerprint, R.string.ACTION_FINGERPRINT_ENROLL, "android.settings.FINGERPRINT_ENROLL"),
            new SettingEntry(R.drawable.ic_autorotation, R.string.ACTION_AUTO_ROTATE_SETTINGS, "android.settings.AUTO_ROTATE_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_battery, R.string.ACTION_BATTERY_SAVER_SETTINGS, "android.settings.BATTERY_SAVER_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_dream, R.string.ACTION_DREAM_SETTINGS, "android.settings.DREAM_SETTINGS"),
            new SettingEntry(R.drawable.ic_lockscreen_ime, R.string.ACTION_HARD_KEYBOARD_SETTINGS, "android.settings.HARD_KEYBOARD_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_privacy, R.string.ACTION_PRIVACY_SETTINGS, "android.settings.PRIVACY_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_data_usage, R.string.ACTION_USAGE_ACCESS_SETTINGS, "android.settings.USAGE_ACCESS_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_vr, R.string.ACTION_VR_LISTENER_SETTINGS, "android.settings.VR_LISTENER_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_data_usage, R.string.ACTION_SYNC_SETTINGS, "android.settings.SYNC_SETTINGS"),
            new SettingEntry(R.drawable.ic_bt_config, R.string.ACTION_WEBVIEW_SETTINGS, "android.settings.WEBVIEW_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_wireless, R.string.ACTION_WIFI_IP_SETTINGS, "android.settings.WIFI_IP_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_wireless, R.string.ACTION_WIFI_SETTINGS, "android.settings.WIFI_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_wireless, R.string.ACTION_WIRELESS_SETTINGS, "android.settings.WIRELESS_SETTINGS"),
            new SettingEntry(R.drawable.ic_settings_data_usage, R.string.ACTION_VOICE_INPUT_SETTINGS, "android.settings.VOICE_INPUT_SETTINGS"),

    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the Fragment attaches the returned root view itself.
        binding = FragmentSimpleBinding.inflate(inflater,container,false);
        String manufacturer = Build.MANUFACTURER;
        // The fields outlive the view, so onCreateView can run again on the same instance; without
        // this clear, a recreated view would list every entry twice.
        filteredEntries.clear();
        for (SettingEntry entry : settingEntries) {
            // Both NFC entries run this lookup separately, each querying the NFC service afresh.
            if ((entry.action.equals("android.settings.NFC_PAYMENT_SETTINGS")) || (entry.action.equals("android.settings.NFC_SETTINGS"))) {
                // getContext() is non-null here because onCreateView only runs while the fragment
                // is attached.
                NfcManager nfcManager = (NfcManager) getContext().getSystemService(Context.NFC_SERVICE);
                NfcAdapter nfcAdapter;
                boolean isNfcAvailable = false;
                if (nfcManager != null) {
                    nfcAdapter = nfcManager.getDefaultAdapter();
                    if (nfcAdapter != null) {
                        // NFC entries are shown whenever the device has an adapter, enabled or not
                        isNfcAvailable = true;
                    }
                }
                if (isNfcAvailable) {
                    filteredEntries.add(entry);
                }
            }
            else if (entry.action.equals("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION")) {
                // The all-files-access entry is listed only on API 33 (TIRAMISU) and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //13
                    filteredEntries.add(entry);
                }
            }
            else if (entry.action.equals("android.settings.APN_SETTINGS")) {
                // The APN entry is listed only below API 31 (S); on S and later it is dropped.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) { //31 12
                    filteredEntries.add(entry);
                }
            }
            else if (entry.action.equals("android.settings.HARD_KEYBOARD_SETTINGS")) {
                // Case-insensitive, so any capitalisation of that manufacturer string hides the
                // hardware keyboard entry.
                if (!manufacturer.equalsIgnoreCase("vivo")) {
                    filteredEntries.add(entry);
                }
            }
            else {
                // Every entry not named above is shown unconditionally.
                filteredEntries.add(entry);
            }
        }
        // displayedEntries is kept as a separate list and refilled from filteredEntries, so the
        // adapter's list can be refreshed without rebuilding the filter.
        displayedEntries.clear();
        displayedEntries.addAll(filteredEntries);
        // Static hook so MainActivity can reach this fragment; it stays set after onDestroyView,
        // when binding is already null, until onDestroy clears it.
        MainActivity.simpleSettingsFragment = this;
        listView = binding.listView;
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        // The adapter is given displayedEntries, the same list onItemClick reads, so a row
        // position and a list index refer to the same entry.
        adapter = new SettingsAdapter(getContext(), displayedEntries);
        listView.setAdapter(adapter);

        return binding.getRoot();
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding so the destroyed view hierarchy is not held; any code reaching
        // binding after this point gets null.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so MainActivity no longer points at a destroyed fragment.
        MainActivity.simpleSettingsFragment = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id){
        // position is the row index, valid for displayedEntries because the adapter renders
        // exactly that list.
        SettingEntry settings = displayedEntries.get(position);
        try {
            // Only an action is set, no component, so the system picks whichever activity handles
            // that action on this device.
            Intent intent = new Intent(settings.action);
            if (settings.action.equals("android.settings.APN_SETTINGS")) {
                // Extra flags passed only for the APN screen; since that entry exists only below
                // API 31, this branch only runs on those versions.
                intent.putExtra(":settings:show_fragment_as_subsetting", true);
                // SubscriptionManager.getDefaultSubscriptionId exists from API 24 (N), so older
                // devices get the APN intent without a sub_id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.putExtra("sub_id", SubscriptionManager.getDefaultSubscriptionId());
                }
            }
            // Starts the settings screen in its own task rather than stacking it on this app's
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.txt_state_settingscannotopen, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id){
        // Returning true marks the long press as handled, so it does nothing and no click is
        // delivered afterwards.
        return true;
    }


    /*
     * @Description 自定义 Adapter
     */
    public final class SettingsAdapter extends ArrayAdapter<SettingEntry> {
        /**
         * The layout resource id is 0 because getView inflates its own row layout and never uses
         * ArrayAdapter's default view creation.
         */
        public SettingsAdapter(Context context, ArrayList<SettingEntry> items) {
            super(context, 0, items);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means no recycled row is available, so a new one is inflated and
            // its child views are looked up once and cached in a ViewHolder stored as the view's
            // tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.shortcut_item_listview, null);
                holder = new ViewHolder();
                holder.icon = convertView.findViewById(R.id.appImageView);
                holder.title = convertView.findViewById(R.id.appNameTextView);
                convertView.setTag(holder);
            } else {
                // A recycled row already carries its ViewHolder, so no findViewById is needed;
                // only its contents are replaced below.
                holder = (ViewHolder) convertView.getTag();
            }

            // Get the data item for this position
            SettingEntry item = displayedEntries.get(position);

            // Set the data to the view
            holder.icon.setImageResource(item.iconRes);
            // The int overload of setText resolves titleRes as a string resource in the current
            // locale.
            holder.title.setText(item.titleRes);
            return convertView;
        }
        /**
         * Holds a row's icon and title views so recycled rows can be rebound without searching the
         * view tree.
         */
        public final class ViewHolder {
            public ImageView icon;
            public TextView title;
        }
    }
}
