/*
 * Static helpers called from the screens. Two presence checks turn PackageManager's
 * NameNotFoundException into false. matches is a case-insensitive substring test. Share, rate,
 * contact, uninstall and restart each build an intent and pass it through start, so every sender
 * falls back in the same way.
 */
package prefs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.panruyiapp.hidden.settings.cn.R;

import java.util.Locale;

/**
 * Package look-ups and the intents the menus send. Where no app takes an intent, a toast says so
 * instead of a crash.
 */
public final class AppLaunchUtils {

    /**
     * The search rule of both searches: text holds filter, ignoring case.
     */
    public static boolean matches(String text, String filter) {
        // Locale.ROOT keeps case folding the same whatever the device language, for example with
        // the Turkish dotted I. So matches("Settings", "SET") compares "settings" with "set" and
        // is true. An empty filter matches every text, and null in either argument throws.
        return text.toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT));
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks only for basic info; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean hasComponent(Context context, String packageName, String className) {
        try {
            // This looks up an activity, so a service or receiver with that class name counts as
            // absent.
            context.getPackageManager().getActivityInfo(new ComponentName(packageName, className), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void shareApp(Activity activity) {
        String name = activity.getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        // The store link is built from this app's own package name.
        intent.putExtra(Intent.EXTRA_TEXT, name + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser asks the user for a target each time, rather than using a default app.
        start(activity, Intent.createChooser(intent, activity.getString(R.string.menu_share)));
    }

    public static void rateApp(Activity activity, String packageName) {
        // The market scheme needs a store app; without one, start shows the no-app toast.
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    public static void contact(Activity activity) {
        // A bare mailto makes ACTION_SENDTO match email apps only, and leaves the recipient for
        // the user to fill in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        start(activity, intent);
    }

    public static void uninstall(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        // NEW_TASK is needed because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(context, intent);
    }

    /**
     * Opens the package's launch intent in a new, cleared task. A package without one gets the
     * toast.
     */
    public static void restart(Context context, String packageName) {
        // getLaunchIntentForPackage returns null both for an unknown package and for one without a
        // launcher entry. Both cases take the toast path.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Toast.makeText(context, R.string.txt_state_noapp, Toast.LENGTH_LONG).show();
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.txt_state_noapp, Toast.LENGTH_LONG).show();
        }
    }
}
