/*
 * Counts dispatches made within a day of the user's attribution time, keeping the running total in
 * an MMKV store so it lasts across restarts. The constructor seeds the count from the store. Each
 * qualifying dispatch then increments it under a write lock, reports it to the callback and writes
 * it back. Ad-show events are ignored.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AttributionRewardCounter implements AdDispatcher {
    public static final String TAG = StringDecoder.decode("");
    public static final String countKey;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final MMKV store = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
    /**
     * Read from the store once at construction, and changed only inside the write lock in
     * dispatch.
     */
    public int count;

    static {
        StringDecoder.decode("");
        countKey = StringDecoder.decode("");
    }

    public AttributionRewardCounter() {
        count = store.getInt(StringDecoder.decode(""), 0);
    }

    @Override
    public void dispatch(AdDispatcher.LogCallback callback) {
        IUserService service = ModuleService.getService(IUserService.class);
        // With no user service there is no attribution time to check, so the dispatch is counted
        // anyway.
        if (service != null) {
            long attriTime = service.getUserAttributionTime();
            // Only counts within one day of the user's attribution time
            if (System.currentTimeMillis() - attriTime > 86400000L) {
                LogUtils.logd(TAG, StringDecoder.decode(""));
                return;
            }
        }
        lock.writeLock().lock();
        try {
            count++;
            LogUtils.logd(TAG, StringDecoder.decode("") + count);
            callback.onLog(String.valueOf(count));
            store.encode(countKey, count);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void onAdShow(AdLoader ad, LogCallback callback) {
    }

    @Override
    public int getCode() {
        return 10030;
    }
}
