/*
 * Runnable that passes an init result code to AppConfigManager.onInitResult as a boolean.
 */
package unnamed;

/**
 * 在主线程处理归因初始化结果：1 为同意，其它为拒绝
 */
public final class AttributionUiTask implements Runnable {
    public final AppConfigManager manager;
    public final int code;

    public AttributionUiTask(AppConfigManager manager, int code) {
        this.manager = manager;
        this.code = code;
    }

    @Override
    public void run() {
        // Only code 1 maps to true; 0, -1 or any other value passes false.
        manager.onInitResult(code == 1);
    }
}
