/*
 * Immutable event whose only field is the mode given at construction.
 */
package unnamed;

/**
 * 壁纸详情页的懒人模式面板开(1)/关(0)，经 EventBus 发出
 */
public class LazyModeEvent {
    public final int mode;

    public LazyModeEvent(int mode) {
        this.mode = mode;
    }
}
