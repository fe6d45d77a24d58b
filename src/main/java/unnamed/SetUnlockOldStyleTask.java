/*
 * Holds one flag and, when run, applies it through setUnlockOldStyle on the service
 * ComponentHolder returns at that time.
 */
package unnamed;

/**
 * 设置解锁旧样式：组件服务就绪前先排队，就绪后执行
 */
public final class SetUnlockOldStyleTask implements Runnable {
    public final boolean oldStyle;

    public SetUnlockOldStyleTask(boolean oldStyle) {
        this.oldStyle = oldStyle;
    }

    @Override
    public void run() {
        ComponentHolder.getService().setUnlockOldStyle(oldStyle);
    }
}
