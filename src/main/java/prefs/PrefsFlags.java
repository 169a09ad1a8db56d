/*
 * Stores named flags in a private preferences file as the integer 1. setFlag writes synchronously
 * with commit; isFlagSet reads with default 0, so a missing flag reads as unset.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsFlags {
    
    public static void setFlag(Context context, String name) {
        context.getSharedPreferences("com.uutils.prefs", Context.MODE_PRIVATE).edit().putInt(name, 1).commit();
    }

    public static boolean isFlagSet(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences("com.uutils.prefs", Context.MODE_PRIVATE);

        boolean isFlagSet = false;
        try {
            // getInt throws if the key holds a non-int value; the catch then reports the flag as
            // unset.
            int i = prefs.getInt(name, 0);
            if (i == 1) {
                isFlagSet = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFlagSet;
    }
}
