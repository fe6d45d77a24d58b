/*
 * Static mutable code and name shared across the app; the private constructor prevents instances.
 */
package unnamed;

/**
 * 城市管理页最近点选的城市
 */
public final class SelectedCity {
    public static String cityCode;
    public static String cityName;

    private SelectedCity() {
    }
}
