/*
 * Finishes the activity reached through the given lottery ad listener whenever it runs, so the
 * close can be posted as a Runnable.
 */
package unnamed;

import com.quavafen.web.handle.lottery.LotteryAdActivity;

public final class FinishActivityRunnable implements Runnable {
    public final LotteryAdActivity.LotteryAdListener adapter;

    public FinishActivityRunnable(LotteryAdActivity.LotteryAdListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.activity.finish();
    }
}
