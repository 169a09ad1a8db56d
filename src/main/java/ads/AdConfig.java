package ads;

public final class AdConfig {
    public static boolean enabled;
    public static AdConfig instance;
    public static String label;
    public static String value;

    /**
     * Lazy singleton, fetched just before the ad SDK is started.
     */
    public static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }
}
