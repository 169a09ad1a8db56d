/*
 * Forwards each query text change to HiddenSettingsActivity.settingsFragment.filterActivities,
 * skipping the call while that static field is null; submits are not handled, and both callbacks
 * return false.
 */
package com.talbedor.tools.hidden.system.settings.ui.activities;

import androidx.appcompat.widget.SearchView;

import com.talbedor.tools.hidden.system.settings.ui.settings.SettingsFragment;

// 搜索
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
	@Override
	public final boolean onQueryTextSubmit(String query) {
		return false;
	}

	@Override
	public final boolean onQueryTextChange(String filter) {
		SettingsFragment settingsFragment = HiddenSettingsActivity.settingsFragment;
		if (settingsFragment != null) {
			settingsFragment.filterActivities(filter);
		}
		return false;
	}
}
