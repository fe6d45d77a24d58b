/*
 * Runnable that clears the manager's pending flag and then requests device activation, in that
 * order.
 */
package unnamed;

public final class PostRunTask implements Runnable {
    public final AppConfigManager manager;

    public PostRunTask(AppConfigManager appConfigManager) {
        this.manager = appConfigManager;
    }

    @Override
    public final void run() {
        AppConfigManager appConfigManager = this.manager;
        appConfigManager.pendingFlag = false;
        appConfigManager.requestDeviceActivate();
    }
}
