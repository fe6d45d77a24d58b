/*
 * Delayed task that clears AppConfigManager's pending-delay flag and then requests device
 * activation.
 */
package unnamed;

/**
 * 零点后按设备错开时间再请求配置
 */
public final class DelayedConfigRequest implements Runnable {
    public final AppConfigManager configManager;

    public DelayedConfigRequest(AppConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void run() {
        // The flag is cleared before the request, which marks that no delayed request is pending
        // any more.
        configManager.delayScheduled = false;
        configManager.requestDeviceActivate();
    }
}
