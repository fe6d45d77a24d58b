/*
 * AdDispatcher that counts ad shows on this instance, logs the position id with the running count,
 * and passes the count to the callback as text. dispatch does nothing, and getCode returns 7.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * 统计本次启动以来展示的广告数，每次展示后上报累计数
 */
public class AdRequestInterceptor implements AdDispatcher {
    public static final String TAG = StringDecoder.decode("");

    public int count;

    @Override
    public synchronized void onAdShow(AdLoader adLoader, LogCallback callback) {
        // A null loader is neither counted nor reported to the callback.
        if (adLoader == null) {
            return;
        }
        count++;
        LogUtils.logd(TAG, StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + count);
        callback.onLog(String.valueOf(count));
    }

    @Override
    public void dispatch(LogCallback callback) {
    }

    @Override
    public int getCode() {
        return 7;
    }
}
