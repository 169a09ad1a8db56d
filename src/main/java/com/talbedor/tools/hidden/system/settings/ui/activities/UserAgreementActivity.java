/*
 * Builds its screen in code: a padded TextView holding textRes inside a ScrollView, with titleRes
 * as the title. A subclass shows different text by changing both fields before onCreate.
 */
package com.talbedor.tools.hidden.system.settings.ui.activities;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.panruyiapp.hidden.settings.cn.R;

/**
 * Shows the user agreement; PrivacyPolicyActivity shows its own title and text the same way.
 */
public class UserAgreementActivity extends AppCompatActivity {
    /**
     * Both fields are read only once, in onCreate. Changing them afterwards does not alter a
     * screen already shown.
     */
    public int titleRes = R.string.user_agreement;
    public int textRes = R.string.user_agreement_text;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(titleRes);
        TextView textView = new TextView(this);
        textView.setText(textRes);
        // setPadding takes raw pixels, so this margin looks smaller on denser screens.
        textView.setPadding(48, 48, 48, 48);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
