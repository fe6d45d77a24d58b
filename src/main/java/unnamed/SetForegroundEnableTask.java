/*
 * Runnable carrying one flag; on run it forwards the flag to setForegroundEnable on
 * ComponentHolder's current service.
 */
package unnamed;

/**
 * 设置前台开关：组件服务就绪前先排队，就绪后执行
 */
public final class SetForegroundEnableTask implements Runnable {
    public final boolean enable;

    public SetForegroundEnableTask(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void run() {
        ComponentHolder.getService().setForegroundEnable(enable);
    }
}
