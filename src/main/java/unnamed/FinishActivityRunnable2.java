/*
 * Finishes the activity held by a lottery ad listener when run, so closing that screen can be
 * handed around and run later as a Runnable.
 */
package unnamed;

import com.quavafen.web.handle.lottery.LotteryAdActivity;

public final  class FinishActivityRunnable2 implements Runnable {
    public final LotteryAdActivity.LotteryAdListener owner;

    @Override
    public final void run() {
        this.owner.activity.finish();
    }

    public FinishActivityRunnable2(LotteryAdActivity.LotteryAdListener listener) {
        this.owner = listener;
    }
}
