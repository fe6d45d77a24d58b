/*
 * Deferred call: the flag is fixed at construction and applied to the ComponentHolder service only
 * when run executes.
 */
package unnamed;

/**
 * 设置定时场景开关：组件服务就绪前先排队，就绪后执行
 */
public final class SetTimerSceneEnableTask implements Runnable {
    public final boolean enabled;

    public SetTimerSceneEnableTask(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        ComponentHolder.getService().setTimerSceneEnable(enabled);
    }
}
