/*
 * Adds up the ad eCPM prices for the current day on an AdEcpmCache and saves the running totals.
 * Each onPrice call takes the cache's write lock and resets the count and sums when the stored day
 * is not today. It then adds the price and derives a report value. The listener gets that value
 * only when checkDailyReset() is true and the value differs from the previous one. The totals are
 * then written as DailyRecord JSON into the cache's store.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.utils.log.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DailyTotalCallback implements AdEcpmCache.PriceCallback {
    public final AdEcpmCache cache;
    public final String positionId;
    public final AdDispatcher.LogCallback listener;

    /**
     * Every read and write of the cache counters happens under the write lock. The lock is
     * released in finally even when formatting, logging or storing throws.
     */
    @Override
    public final void onPrice(BigDecimal price) {
        AdEcpmCache cache = this.cache;
        String positionId = this.positionId;
        AdDispatcher.LogCallback listener = this.listener;
        cache.lock.writeLock().lock();
        try {
            String tag = AdEcpmCache.DEFAULT_TAG;
            LogUtils.logd(tag, StringDecoder.o0O0o0oO("") + positionId);
            LogUtils.logd(tag, StringDecoder.o0O0o0oO("") + price);
            // cacheDayArpu holds the formatted day of the last update; an empty value, as on first
            // use, also counts as a new day.
            String lastDate = cache.cacheDayArpu;
            // a new day starts the accumulation from zero
            if (TextUtils.isEmpty(lastDate)
                    || !lastDate.equals(cache.dateFormat.format(Long.valueOf(System.currentTimeMillis())))) {
                cache.showCount = 0;
                cache.accumulativeEcpm = new BigDecimal(0);
                cache.accumulativeArpu = new BigDecimal(0);
            }
            LogUtils.logd(tag, StringDecoder.o0O0o0oO("") + cache.showCount);
            LogUtils.logd(tag, StringDecoder.o0O0o0oO("") + cache.accumulativeEcpm.toString());
            LogUtils.logd(tag, StringDecoder.o0O0o0oO("") + cache.accumulativeArpu.toString());
            cache.showCount++;
            cache.accumulativeEcpm = cache.accumulativeEcpm.add(price);
            LogUtils.logd(tag, StringDecoder.o0O0o0oO("") + cache.showCount);
            LogUtils.logd(tag, StringDecoder.o0O0o0oO("") + cache.accumulativeEcpm.toString());
            // The sum is multiplied by 100 and divided by 1000, which is a divide by 10, kept to 3
            // decimals and rounded up. For example, prices of 12.5 and 3.3 sum to 15.8, which
            // gives 1.580. A sum of 1.2345 gives 0.12345, which rounds up to 0.124.
            BigDecimal reportValue = cache.accumulativeEcpm.multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            LogUtils.logd(tag, StringDecoder.o0O0o0oO("") + reportValue.toString());
            if (cache.checkDailyReset()) {
                LogUtils.logd(tag, StringDecoder.o0O0o0oO(""));
                // accumulativeArpu still holds the previous report value here. An unchanged value,
                // for example after a zero price, does not reach the listener.
                if (reportValue.compareTo(cache.accumulativeArpu) != 0) {
                    LogUtils.logd(tag, StringDecoder.o0O0o0oO(""));
                    if (listener != null) {
                        listener.onLog(reportValue.toString());
                    }
                }
            } else {
                LogUtils.logd(tag, StringDecoder.o0O0o0oO(""));
            }
            LogUtils.logd(tag, StringDecoder.o0O0o0oO(""));
            // Saved even when the listener was skipped, so the next comparison is made against the
            // newest value.
            cache.accumulativeArpu = reportValue;
            cache.cacheDayArpu = cache.dateFormat.format(Long.valueOf(System.currentTimeMillis()));
            int showCount = cache.showCount;
            String total = cache.accumulativeEcpm.toString();
            String lastValue = cache.accumulativeArpu.toString();
            String date = cache.cacheDayArpu;
            // Count, eCPM total, report value and day go into one record, so they are stored
            // together under KEY_DAILY_RECORD.
            AdEcpmCache.DailyRecord record = new AdEcpmCache.DailyRecord();
            record.count = showCount;
            record.totalEcpm = total;
            record.reportValue = lastValue;
            record.date = date;
            String json = JSON.toJSONString(record);
            cache.store.putString(AdEcpmCache.KEY_DAILY_RECORD, json);
        } finally {
            cache.lock.writeLock().unlock();
        }
    }

    public DailyTotalCallback(AdEcpmCache cache, String positionId, AdDispatcher.LogCallback listener) {
        this.cache = cache;
        this.positionId = positionId;
        this.listener = listener;
    }
}
