/*
 * Receives a bid price for an ad loader, logs the loader's position ID and the price under the
 * shared ad tag, and then forwards the price's string form to the log callback.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.log.LogUtils;

import java.math.BigDecimal;

/**
 * 将广告位的竞价结果转发给回调
 */
public final class PriceCallbackAdapter implements AdEcpmCache.PriceCallback {

    public final AdLoader loader;
    public final AdDispatcher.LogCallback listener;

    public PriceCallbackAdapter(AdLoader loader, AdDispatcher.LogCallback listener) {
        this.loader = loader;
        this.listener = listener;
    }


    @Override
    public final void onPrice(BigDecimal price) {

        AdLoader _loader = loader;
        AdDispatcher.LogCallback callback = listener;

        String id = _loader.getPositionId();

        String tag = AdSence.KEY_TAG;
        LogUtils.logd(tag, StringDecoder.decode("") + id);
        LogUtils.logd(tag, StringDecoder.decode("") + price.toString());
        // The callback gets BigDecimal.toString(), which can use exponent notation for some
        // scales, so it is the same text as the second log line.
        callback.onLog(price.toString());
    }
}
