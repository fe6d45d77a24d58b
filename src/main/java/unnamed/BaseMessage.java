/*
 * Immutable EventBus message: a what code plus an optional payload, which the one-argument
 * constructor leaves null.
 */
package unnamed;

/**
 * EventBus 消息：类型 what 与可选的数据
 */
public class BaseMessage {
    public final int what;
    public final Object object;

    public BaseMessage(int what) {
        this(what, null);
    }

    public BaseMessage(int what, Object object) {
        this.what = what;
        this.object = object;
    }
}
