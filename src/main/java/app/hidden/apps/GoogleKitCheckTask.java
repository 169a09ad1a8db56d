package app.hidden.apps;

import com.talbedor.tools.hidden.system.settings.ui.activities.GoogleKitCheckActivity;

/**
 * Runnable wrapper so the state refresh can be posted.
 */
public final class GoogleKitCheckTask implements Runnable {

    public final GoogleKitCheckActivity activity;

    public GoogleKitCheckTask(GoogleKitCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.updateState();
    }
}
