/*
 * Shared callback that starts the ad SDK on the application after a permission result, unless the
 * early return applies; a denied permission always starts it.
 */
package unnamed;

public final class PermissionResultListener implements BooleanCallback {
    public static final PermissionResultListener INSTANCE = new PermissionResultListener();

    @Override
    public final void call(boolean succeed) {
        // 授权通过且开关开启时不初始化
        if (succeed) {
            if (ConfigCache.isFlagEnabled()) {
                return;
            }
        }
        AppHelper.INSTANCE.initAdSdk(AppHelper.application);
    }
}
