/*
 * Clickable span for the splash screen's text that opens PrivacyPolicyActivity when tapped. It
 * keeps the framework's link colouring but draws no underline.
 */
package app.hidden.apps;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.talbedor.tools.hidden.system.settings.ui.activities.PrivacyPolicyActivity;
import com.talbedor.tools.hidden.system.settings.ui.activities.SplashActivity;

public final class PrivacyPolicySpan extends ClickableSpan {

    public final SplashActivity activity;

    public PrivacyPolicySpan(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        //跳转到相应的Activity中
        Intent intent = new Intent(this.activity, PrivacyPolicyActivity.class);
        // Started from the splash activity itself, so the new screen goes into the same task.
        this.activity.startActivity(intent);
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        // The superclass applies the link colour and turns the underline on, so the underline must
        // be turned off after this call, or it would be drawn again.
        super.updateDrawState(ds);
        //去掉下划线
        ds.setUnderlineText(false);
    }

}
