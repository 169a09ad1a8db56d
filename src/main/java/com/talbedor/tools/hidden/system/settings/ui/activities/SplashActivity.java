package com.talbedor.tools.hidden.system.settings.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.panruyiapp.hidden.settings.cn.R;

import app.hidden.apps.AgreeOnClickListener;
import app.hidden.apps.ExitOnClickListener;
import app.hidden.apps.PrivacyPolicySpan;
import app.hidden.apps.UserAgreementSpan;
import prefs.PrefsFlags;

/**
 * Launcher screen. On a first run it asks for the user agreement; once agreed, it goes on to
 * MainActivity when the ad SDK answers, and on later runs at once.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * The live splash, read by the ad SDK's start callbacks; null once it is destroyed.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static SplashActivity instance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_splash);
        if (PrefsFlags.isFlagSet(this, "IS_AGREE_USER_AGREEMENT")) {
            goMain();
        } else {
            showAgreementDialog();
        }
    }

    public final void showAgreementDialog() {
        String userAgreement = getString(R.string.user_agreement);
        String privacyPolicy = getString(R.string.privacy_policy);
        String message = getString(R.string.agreement_message, userAgreement, privacyPolicy);
        SpannableString text = new SpannableString(message);
        int start = message.indexOf(userAgreement);
        text.setSpan(new UserAgreementSpan(this), start, start + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = message.indexOf(privacyPolicy);
        text.setSpan(new PrivacyPolicySpan(this), start, start + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.agreement_title)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(R.string.agreement_agree, new AgreeOnClickListener(this))
                .setNegativeButton(R.string.agreement_exit, new ExitOnClickListener(this))
                .show();
        // The names in the message only take taps with a movement method on its TextView.
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void onAdSdkReady() {
        goMain();
    }

    public final void onAdSdkFailed() {
        goMain();
    }

    public final void goMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
