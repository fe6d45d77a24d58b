/*
 * Adds each incoming ad eCPM to running totals on a shared AdShowLimitController and derives an
 * ARPU figure from the new total. It reports the ARPU to a log callback when the value changes
 * within a day of user attribution, then saves the counters as a JSON record. Every read and write
 * of the controller's counters happens under its write lock, so concurrent price callbacks update
 * the show count, the totals and the stored record one at a time.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.utils.log.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 保存和统计ecpm用的Listener，辅助类
 */
public final class AmountUpdater implements AdEcpmCache.PriceCallback {
    public final AdShowLimitController tracker;
    public final String label;
    public final IUserService userService;
    public final AdDispatcher.LogCallback listener;

    public AmountUpdater(AdShowLimitController tracker, String label, IUserService userService, AdDispatcher.LogCallback listener) {
        this.tracker = tracker;
        this.label = label;
        this.userService = userService;
        this.listener = listener;
    }

    @Override
    public final void onPrice(BigDecimal ecpm) {
        AdShowLimitController tracker = this.tracker;
        String label = this.label;
        IUserService IUserService = this.userService;
        AdDispatcher.LogCallback listener = this.listener;
        // The finally block releases the lock, so a failure while logging, computing or storing
        // still unlocks the controller.
        tracker.lock.writeLock().lock();
        try {
            LogUtils.logd(AdShowLimitController.TAG, StringDecoder.decode("") + label);
            LogUtils.logd(AdShowLimitController.TAG, StringDecoder.decode("") + ecpm);
            LogUtils.logd(AdShowLimitController.TAG, StringDecoder.decode("") + tracker.showCount);
            LogUtils.logd(AdShowLimitController.TAG, StringDecoder.decode("") + tracker.accumulatedEcpm.toString());
            LogUtils.logd(AdShowLimitController.TAG, StringDecoder.decode("") + tracker.accumulatedArpu.toString());
            tracker.showCount += 1;
            tracker.accumulatedEcpm = tracker.accumulatedEcpm.add(ecpm);
            LogUtils.logd(AdShowLimitController.TAG, StringDecoder.decode("") + tracker.showCount);
            LogUtils.logd(AdShowLimitController.TAG, StringDecoder.decode("") + tracker.accumulatedEcpm.toString());
            // ARPU is the total times 100 over 1000, rounded up to three places; a total of 12.345
            // gives 1234.5 / 1000 = 1.2345, stored as 1.235.
            BigDecimal arpu = tracker.accumulatedEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils.logd(AdShowLimitController.TAG, StringDecoder.decode("") + arpu.toString());
            // With no user service the report is skipped, but the counters are still saved below.
            if (IUserService != null) {
                long attrTime = IUserService.getUserAttributionTime();
                // only report within one day of attribution
                if (System.currentTimeMillis() - attrTime <= 86400000L) {
                    // compareTo ignores scale, so 1.20 and 1.2 count as unchanged and are not
                    // reported again.
                    if (arpu.compareTo(tracker.accumulatedArpu) != 0) {
                        LogUtils.logd(AdShowLimitController.TAG, StringDecoder.decode(""));
                        if (listener != null) {
                            listener.onLog(arpu.toString());
                        }
                    }
                } else {
                    LogUtils.logd(AdShowLimitController.TAG, StringDecoder.decode(""));
                }
            }
            LogUtils.logd(AdShowLimitController.TAG, StringDecoder.decode(""));
            // The new ARPU becomes the baseline for the next change check, whether or not it was
            // reported.
            tracker.accumulatedArpu = arpu;

            int showCount = tracker.showCount;
            String acuEcpm = tracker.accumulatedEcpm.toString();
            String acuArpu = tracker.accumulatedArpu.toString();

            AdShowLimitController.AdShowLimitRecord state = new AdShowLimitController.AdShowLimitRecord();
            state.currentAdShowCount = showCount;
            state.accumulativeEcpm = acuEcpm;
            state.accumulativeArpu = acuArpu;
            String stateStr = JSON.toJSONString(state);
            // Every price rewrites the whole record under the same key, replacing the previous
            // snapshot.
            tracker.store.encode(AdShowLimitController.STORE_KEY, stateStr);
        } finally {
            tracker.lock.writeLock().unlock();
        }
    }
}
