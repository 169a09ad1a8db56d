package runtime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.ShowFullScreenAdTask;

/**
 * Process-wide state that the activities hand on: the last created or resumed activity and its
 * application context, the dialog to close before an ad shows, and the app's channel name. Also
 * the shared sentinel and empty resume list of the flow package.
 */
public final class ActivityLifecycleHelper {
    public static String channel;
    public static Dialog dialog;
    @SuppressLint({"StaticFieldLeak"})
    public static Activity activity;
    @SuppressLint({"StaticFieldLeak"})
    public static Context context;
    public static final Object noneState = new Object();
    public static final kotlin.coroutines.Continuation[] emptyResumes = new kotlin.coroutines.Continuation[0];

    public static void onActivityCreated(Activity created) {
        activity = created;
        context = created.getApplicationContext();
    }

    /**
     * Each resume runs the ad step on the main thread: a ready ad is shown, otherwise one is loaded.
     */
    public static void onActivityResumed(Activity resumed) {
        onActivityCreated(resumed);
        new Handler(Looper.getMainLooper()).post(new ShowFullScreenAdTask());
    }
}
