package unnamed;

import com.quavafen.web.handle.lottery.LotteryAdActivity$5;
import com.xm.ark.base.utils.log.LogUtils;

public final class LotteryAdShowTask implements Runnable {
    public final LotteryAdActivity$5 activityCallback;

    public LotteryAdShowTask(LotteryAdActivity$5 lotteryAdActivity$5) {
        activityCallback = lotteryAdActivity$5;
    }

    @Override
    public final void run() {
        LotteryAdActivity$5 activityCallback = this.activityCallback;
        if (activityCallback.this$0.adWorker != null) {
            if (activityCallback.this$0.paused) {
                activityCallback.this$0.adPending = true;
            } else {
                activityCallback.this$0.adWorker.show(activityCallback.this$0);
            }
            if (activityCallback.this$0.adWorker.getAdInfo() != null) {
                double price = activityCallback.this$0.adWorker.getAdInfo().getEcpm();
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + price);
                activityCallback.this$0.trackInfo.setSourceId(activityCallback.this$0.adWorker.getAdInfo().getSourceId());
            }
        }
    }
}
