/*
 * Volatile int, so a state written on one thread is visible to reads on other threads.
 */
package unnamed;

/**
 * 保存一个状态值（SDK 初始化：2 未完成，1 已完成）
 */
public final class StateHolder {
    public volatile int state;

    public StateHolder(int state) {
        this.state = state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
