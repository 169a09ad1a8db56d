/*
 * Shows the privacy policy on UserAgreementActivity's screen, with its own title and text.
 */
package com.talbedor.tools.hidden.system.settings.ui.activities;

import com.panruyiapp.hidden.settings.cn.R;

/**
 * Shows the privacy policy.
 */
public class PrivacyPolicyActivity extends UserAgreementActivity {
    /**
     * The fields are set in the constructor, so they are in place before the inherited onCreate
     * reads them.
     */
    public PrivacyPolicyActivity() {
        titleRes = R.string.privacy_policy;
        textRes = R.string.privacy_policy_text;
    }
}
