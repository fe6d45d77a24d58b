/*
 * Reports through a BooleanCallback: false only when DailyState.dailyFlag is false and
 * StatsTracker.ready is true, otherwise true.
 */
package unnamed;

public final class DelayedCallRunnable implements Runnable {

    public final BooleanCallback callback;

    public DelayedCallRunnable(BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Both static flags are read when run executes, not when the runnable is built.
        if(!DailyState.dailyFlag && StatsTracker.ready) {
            this.callback.call(false);
        } else {
            this.callback.call(true);
        }
    }
}
