/*
 * Shows the activity's pending ad, or marks it to be shown once the activity resumes. Then it logs
 * the ad's eCPM and copies its source id into the tracking info.
 */
package unnamed;

import com.quavafen.web.handle.lottery.LotteryAdActivity;
import com.xm.ark.base.utils.log.LogUtils;

public final class LotteryAdShowTask implements Runnable {
    public final LotteryAdActivity.LotteryAdListener activityCallback;

    public LotteryAdShowTask(LotteryAdActivity.LotteryAdListener listener) {
        activityCallback = listener;
    }

    @Override
    public final void run() {
        LotteryAdActivity.LotteryAdListener activityCallback = this.activityCallback;
        // Nothing happens without an ad worker.
        if (activityCallback.activity.adWorker != null) {
            if (activityCallback.activity.paused) {
                // While paused, the ad is only flagged as pending, but the ad info below is still
                // read and logged.
                activityCallback.activity.adPending = true;
            } else {
                activityCallback.activity.adWorker.show(activityCallback.activity);
            }
            if (activityCallback.activity.adWorker.getAdInfo() != null) {
                double price = activityCallback.activity.adWorker.getAdInfo().getEcpm();
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + price);
                activityCallback.activity.trackInfo.setSourceId(activityCallback.activity.adWorker.getAdInfo().getSourceId());
            }
        }
    }
}
