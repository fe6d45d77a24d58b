package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.log.LogUtils;

import java.math.BigDecimal;

/**
 * 将广告位的竞价结果转发给回调
 */
public final class PriceCallbackAdapter implements PriceFetcher.PriceCallback {

    public final AdLoader loader;
    public final PriceReporter.LogCallback listener;

    public PriceCallbackAdapter(AdLoader loader, PriceReporter.LogCallback listener) {
        this.loader = loader;
        this.listener = listener;
    }


    @Override
    public final void onPrice(BigDecimal price) {

        AdLoader _loader = loader;
        PriceReporter.LogCallback callback = listener;

        String id = _loader.getPositionId();

        String tag = AdSence.KEY_TAG;
        LogUtils.logd(tag, StringDecoder.decode("") + id);
        LogUtils.logd(tag, StringDecoder.decode("") + price.toString());
        callback.onPriceResult(price.toString());
    }
}
