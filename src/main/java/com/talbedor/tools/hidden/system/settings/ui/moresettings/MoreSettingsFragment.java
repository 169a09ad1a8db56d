/*
 * Builds a screen of four tappable rows that each open some target through a shared
 * ViewClickListener, and hides cards whose target activities are not present on the device.
 * onCreateView inflates the layout, checks that every required child view exists, wraps them in
 * the binding, attaches one listener per row with its own index, and then sets card visibility by
 * probing the com.google.android.gms and com.android.vending packages. The binding field is filled
 * in onCreateView and cleared in onDestroyView, so it is only usable while the view exists.
 */
package com.talbedor.tools.hidden.system.settings.ui.moresettings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.talbedor.tools.hidden.system.settings.databinding.FragmentMoresettingsBinding;
import com.panruyiapp.hidden.settings.cn.R;

import listener.ViewClickListener;
import prefs.AppLaunchUtils;

public class MoreSettingsFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; code running after the view is
     * destroyed sees null here.
     */
    public FragmentMoresettingsBinding binding;

    /**
     * Base for the click indices: rows get 0 (Google settings), 1 (system update), 2 (Play Protect
     * settings) and 3 (kit check), in that order.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_moresettings, container, false);

        // Look up every required child view; a missing one is reported by its resource name
        FrameLayout expressContainer = ViewBindings.findChildViewById(root, R.id.express_container);
        LinearLayout googlekitcheck = ViewBindings.findChildViewById(root, R.id.googlekitcheck);
        CardView googlesettingsCardView = ViewBindings.findChildViewById(root, R.id.googlesettings_CardView);
        LinearLayout googlesettingsLl = ViewBindings.findChildViewById(root, R.id.googlesettings_ll);
        CardView playprotectsettingsCardView = ViewBindings.findChildViewById(root, R.id.playprotectsettings_CardView);
        LinearLayout playprotectsettingsLl = ViewBindings.findChildViewById(root, R.id.playprotectsettings_ll);
        CardView systemupdateCardView = ViewBindings.findChildViewById(root, R.id.systemupdate_CardView);
        LinearLayout systemupdateLl = ViewBindings.findChildViewById(root, R.id.systemupdate_ll);

        // Zero means nothing is missing, since generated resource IDs are never 0. The else-if
        // chain records only the first missing view in declaration order, so if both
        // googlekitcheck and systemupdate_ll are absent, only googlekitcheck is reported.
        int missingId = 0;
        if (expressContainer == null) {
            missingId = R.id.express_container;
        } else if (googlekitcheck == null) {
            missingId = R.id.googlekitcheck;
        } else if (googlesettingsCardView == null) {
            missingId = R.id.googlesettings_CardView;
        } else if (googlesettingsLl == null) {
            missingId = R.id.googlesettings_ll;
        } else if (playprotectsettingsCardView == null) {
            missingId = R.id.playprotectsettings_CardView;
        } else if (playprotectsettingsLl == null) {
            missingId = R.id.playprotectsettings_ll;
        } else if (systemupdateCardView == null) {
            missingId = R.id.systemupdate_CardView;
        } else if (systemupdateLl == null) {
            missingId = R.id.systemupdate_ll;
        }
        if (missingId != 0) {
            // getResourceName yields the full "package:type/entry" name, so the message points at
            // the exact ID missing from the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }

        binding = new FragmentMoresettingsBinding((RelativeLayout) root, googlekitcheck, googlesettingsCardView,
            googlesettingsLl, playprotectsettingsCardView, playprotectsettingsLl, systemupdateCardView, systemupdateLl);

        // Each row gets a separate listener instance carrying its index, so one listener class can
        // tell the four rows apart.
        googlesettingsLl.setOnClickListener(new ViewClickListener(this, DEFAULT_INDEX));
        binding.systemupdateLl.setOnClickListener(new ViewClickListener(this, DEFAULT_INDEX + 1));
        binding.playprotectsettingsLl.setOnClickListener(new ViewClickListener(this, DEFAULT_INDEX + 2));
        binding.googlekitcheck.setOnClickListener(new ViewClickListener(this, DEFAULT_INDEX + 3));

        // The Google settings card and the system update card share one condition. Both appear
        // only when the gms package is installed and exposes either of the two settings
        // components; any other case hides both.
        if (AppLaunchUtils.isPackageInstalled(getContext(),"com.google.android.gms")) {
            if (AppLaunchUtils.hasComponent(getContext(),"com.google.android.gms","com.google.android.gms.app.settings.GoogleSettingsActivity") ||
                AppLaunchUtils.hasComponent(getContext(),"com.google.android.gms","com.google.android.gms.app.settings.GoogleSettingsLink")) {
                binding.googlesettingsCardView.setVisibility(View.VISIBLE);
                binding.systemupdateCardView.setVisibility(View.VISIBLE);
            } else {
                binding.googlesettingsCardView.setVisibility(View.GONE);
                binding.systemupdateCardView.setVisibility(View.GONE);
            }
            
        } else {
            binding.googlesettingsCardView.setVisibility(View.GONE);
            binding.systemupdateCardView.setVisibility(View.GONE);
        }

        // The Play Protect card is independent of the gms check: it is shown only when the vending
        // package is installed and has the deep-link activity.
        if (AppLaunchUtils.isPackageInstalled(getContext(),"com.android.vending")) {
            if (AppLaunchUtils.hasComponent(getContext(),"com.android.vending","com.google.android.finsky.protect.impl.PlayProtectHomeDeepLinkActivity")) {
                binding.playprotectsettingsCardView.setVisibility(View.VISIBLE);
            } else {
                binding.playprotectsettingsCardView.setVisibility(View.GONE);
            }
            
        } else {
            binding.playprotectsettingsCardView.setVisibility(View.GONE);
        }

        return root;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // itself lives on, for example on the back stack.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
