/*
 * Singleton, created up front, that has no fields; getInstance returns the same object on every
 * call.
 */
package unnamed;

/**
 * 壁纸详情页的全局状态（单例）
 */
public final class WallpaperState {
    private static final WallpaperState INSTANCE = new WallpaperState();

    private WallpaperState() {
    }

    public static WallpaperState getInstance() {
        return INSTANCE;
    }
}
