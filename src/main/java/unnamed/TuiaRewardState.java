/*
 * Holds a single volatile flag that threads can read and write without locking.
 */
package unnamed;

/**
 * 推啊互动页面的奖励状态：页面通知已获得奖励后置为 true
 */
public final class TuiaRewardState {
    public static volatile boolean pendingReward;

    private TuiaRewardState() {
    }
}
