/*
 * Counts ad shows for loaders whose position type is 4 or 6, keeping the running total in an MMKV
 * store so it persists. The count is read from the store when an instance is built. Each
 * qualifying onAdShow raises it under a write lock, logs it, hands it to the caller's LogCallback
 * as a string and writes it back. dispatch does nothing and getCode reports 5.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdShowCounter implements AdDispatcher {

    public static final String TAG = StringDecoder.decode("");
    public static final String COUNT_KEY;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
    /**
     * Starts from the stored value, or 0 when the store has none.
     */
    public int count = mmkv.getInt(StringDecoder.decode(""), 0);

    static {
        StringDecoder.decode("");
        COUNT_KEY = StringDecoder.decode("");
    }

    @Override
    public void onAdShow(AdLoader loader, LogCallback callback) {
        if (loader == null) {
            return;
        }
        int positionType = loader.getPositionType();
        // Only position types 6 and 4 are counted; any other type, like a null loader, leaves the
        // count unchanged.
        if (positionType == 6 || positionType == 4) {
            // The write lock makes increment, log, callback and persist one step, so two
            // concurrent shows cannot read the same count.
            lock.writeLock().lock();
            try {
                count++;
                String positionId = loader.getPositionId();
                LogUtils.logd(TAG, StringDecoder.decode("") + positionId);
                LogUtils.logd(TAG, StringDecoder.decode("") + count);
                String sceneParamAdDesc = String.valueOf(count);
                callback.onLog(sceneParamAdDesc);
                mmkv.encode(COUNT_KEY, count);
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    @Override
    public void dispatch(LogCallback callback) {

    }

    @Override
    public int getCode() {
        return 5;
    }
}
