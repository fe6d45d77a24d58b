/*
 * Runnable that calls the manager's refreshConfig each time it runs, with no condition.
 */
package unnamed;

/**
 * 没有本地缓存的配置时立即拉取配置
 */
public final class ConfigFetchTask implements Runnable {
    public final AdConfigManager2 manager;

    public ConfigFetchTask(AdConfigManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.refreshConfig();
    }
}
