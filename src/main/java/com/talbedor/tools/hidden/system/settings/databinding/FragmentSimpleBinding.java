/*
 * Inflates fragment_simple and finds its ListView by ID. If the list is missing, it fails at once
 * with a NullPointerException that names the missing resource, rather than returning a binding
 * whose list is null.
 */
package com.talbedor.tools.hidden.system.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.panruyiapp.hidden.settings.cn.R;

/**
 * The views of fragment_simple.
 */
public final class FragmentSimpleBinding {

    private final RelativeLayout rootView;
    public final ListView listView;

    private FragmentSimpleBinding(RelativeLayout rootView, ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true and parent is not null, LayoutInflater.inflate returns the
     * parent, not the layout's root. The RelativeLayout cast and the ID search then apply to that
     * parent.
     */
    public static FragmentSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_simple, parent, attachToParent);
        ListView listView = ViewBindings.findChildViewById(root, R.id.listView);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.listView)));
        }
        // The cast holds only while fragment_simple's root, or the attached parent, is a
        // RelativeLayout.
        return new FragmentSimpleBinding((RelativeLayout) root, listView);
    }
}
