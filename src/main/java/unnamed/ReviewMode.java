/*
 * Global mutable review-mode flag; isActive only returns the public field.
 */
package unnamed;

/**
 * 应用商店审核模式：审核期间不显示天气通知
 */
public final class ReviewMode {
    public static boolean active;

    private ReviewMode() {
    }

    public static boolean isActive() {
        return active;
    }
}
