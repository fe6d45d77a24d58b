/*
 * Captures the flag at construction and hands it to the ComponentHolder service's setOAEnabled
 * when run.
 */
package unnamed;

/**
 * 设置 OA 开关：组件服务就绪前先排队，就绪后执行
 */
public final class SetOaEnabledTask implements Runnable {
    public final boolean enable;

    public SetOaEnabledTask(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void run() {
        ComponentHolder.getService().setOAEnabled(enable);
    }
}
