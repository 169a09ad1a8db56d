/*
 * Inflates activity_hiddenapps and wraps its root, which must itself be a ListView, so listView
 * and getRoot both return the same view.
 */
package com.talbedor.tools.hidden.system.settings.databinding;

import android.view.LayoutInflater;
import android.widget.ListView;

import com.panruyiapp.hidden.settings.cn.R;

/**
 * View binding of activity_hiddenapps, whose root view is the list itself.
 */
public final class ActivityHiddenappsBinding {
    public final ListView listView;

    public ActivityHiddenappsBinding(ListView listView) {
        this.listView = listView;
    }

    public ListView getRoot() {
        return listView;
    }

    public static ActivityHiddenappsBinding inflate(LayoutInflater inflater) {
        // The null parent leaves the list unattached and without parent layout params. A layout
        // root of any other type fails this cast.
        return new ActivityHiddenappsBinding((ListView) inflater.inflate(R.layout.activity_hiddenapps, null, false));
    }
}
