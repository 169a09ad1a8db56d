/*
 * Clickable span for the splash screen's text that opens UserAgreementActivity when tapped. It
 * keeps the framework's link colouring but draws no underline.
 */
package app.hidden.apps;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.talbedor.tools.hidden.system.settings.ui.activities.SplashActivity;
import com.talbedor.tools.hidden.system.settings.ui.activities.UserAgreementActivity;

public final class UserAgreementSpan extends ClickableSpan {

    public final SplashActivity activity;

    public UserAgreementSpan(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        Intent intent = new Intent(this.activity, UserAgreementActivity.class);
        // Started from the splash activity, so the agreement screen opens on top of it.
        this.activity.startActivity(intent);
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        // The superclass applies the link colour and turns the underline on, so turning it off
        // must come after this call.
        super.updateDrawState(ds);
        //去掉下划线
        ds.setUnderlineText(false);
    }

}
