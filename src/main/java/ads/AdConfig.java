/*
 * Holds one lazily created shared instance and static app settings; getInstance creates the
 * instance on first call, without locking.
 */
package ads;

public final class AdConfig {
    public static boolean initialized;
    public static AdConfig instance;
    public static String appName;
    public static String appId;

    public static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }
}
