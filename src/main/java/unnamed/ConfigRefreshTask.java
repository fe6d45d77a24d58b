/*
 * Runnable that calls refreshConfig only while the manager's lastUpdateTime is negative, and
 * otherwise does nothing.
 */
package unnamed;

/**
 * 启动后延迟拉取配置；已拉取过则跳过
 */
public final class ConfigRefreshTask implements Runnable {
    public final AdConfigManager2 manager;

    public ConfigRefreshTask(AdConfigManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.lastUpdateTime < 0) {
            manager.refreshConfig();
        }
    }
}
