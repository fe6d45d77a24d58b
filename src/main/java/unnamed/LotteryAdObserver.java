/*
 * Pauses and resumes an ad activity's pending task on integer signals. A value of 11 clears
 * paused, reposts pendingTask on the main thread if it was suspended, and shows the ad through
 * adWorker if one is pending. A value of 12 sets paused and, if the task had started, marks it
 * suspended and removes it from the main thread. Other values do nothing.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.quavafen.web.handle.lottery.LotteryAdActivity;
import com.xm.ark.adcore.core.AdWorker;

/**
 * 广告隐藏显示监听
 *
 */
public final class LotteryAdObserver implements Observer<Integer> {

    public final LotteryAdActivity activity;

    public LotteryAdObserver(LotteryAdActivity adActivity) {
        this.activity = adActivity;
    }

    @Override
    public final void onChanged(Integer it) {
        LotteryAdActivity lotteryAdActivity = this.activity;
        // A null value throws NullPointerException here.
        if (it.equals(11)) {
            lotteryAdActivity.paused = false;
            if (lotteryAdActivity.taskSuspended) {
                // Cleared before reposting, so a later 11 does not post the task again.
                lotteryAdActivity.taskSuspended = false;

                ThreadHelper.runOnMain(lotteryAdActivity.pendingTask);
            }
            if (lotteryAdActivity.adPending) {
                AdWorker adWorker = lotteryAdActivity.adWorker;
                if (adWorker != null) {
                    adWorker.show(lotteryAdActivity);
                }
            }

        } else if (it.equals(12)) {
            lotteryAdActivity.paused = true;
            if (lotteryAdActivity.taskStarted) {
                lotteryAdActivity.taskSuspended = true;

                ThreadHelper.removeFromMain(lotteryAdActivity.pendingTask);
            }
        }
    }


}
