/*
 * Holds six views of fragment_moresettings: three cards and the rows inside them. Each is set once
 * through the constructor and never changed. Nothing here inflates or searches, so the caller must
 * find every view itself before building the binding.
 */
package com.talbedor.tools.hidden.system.settings.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

/**
 * The views of fragment_moresettings that MoreSettingsFragment uses after binding.
 */
public final class FragmentMoresettingsBinding {

    public final LinearLayout googlekitcheck;
    public final CardView googlesettingsCardView;
    public final CardView playprotectsettingsCardView;
    public final LinearLayout playprotectsettingsLl;
    public final CardView systemupdateCardView;
    public final LinearLayout systemupdateLl;

    /**
     * Several parameters share a type, so two swapped arguments still compile and bind the wrong
     * views. Callers must pass the views in exactly this order.
     */
    public FragmentMoresettingsBinding(RelativeLayout rootView, LinearLayout googlekitcheck, CardView googlesettingsCardView,
        LinearLayout googlesettingsLl, CardView playprotectsettingsCardView, LinearLayout playprotectsettingsLl,
        CardView systemupdateCardView, LinearLayout systemupdateLl) {
        this.googlekitcheck = googlekitcheck;
        this.googlesettingsCardView = googlesettingsCardView;
        this.playprotectsettingsCardView = playprotectsettingsCardView;
        this.playprotectsettingsLl = playprotectsettingsLl;
        this.systemupdateCardView = systemupdateCardView;
        this.systemupdateLl = systemupdateLl;
    }
}
