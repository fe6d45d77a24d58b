/*
 * Receives a price as a BigDecimal, logs it at debug level with the stored prefix, and passes its
 * text to the log callback.
 */
package unnamed;

import com.xm.ark.base.utils.log.LogUtils;

import java.math.BigDecimal;

public final class DecimalResultCallback implements AdEcpmCache.PriceCallback {

    public final String prefix;
    public final AdDispatcher.LogCallback callback;

    @Override
    public final void onPrice(BigDecimal bigDecimal) {
        String prefixValue = this.prefix;
        AdDispatcher.LogCallback logCallback = this.callback;
        String tag = LogTags.TAG;

        LogUtils.logd(tag, StringDecoder.decode("") + prefixValue);
        // bigDecimal must be non-null. toString may use exponent notation, e.g. 1E+3, and onLog
        // receives that exact text.
        LogUtils.logd(tag, StringDecoder.decode("") + bigDecimal.toString());

        logCallback.onLog(bigDecimal.toString());
    }

    public DecimalResultCallback(String prefix, AdDispatcher.LogCallback logCallback) {
        this.prefix = prefix;
        this.callback = logCallback;
    }
}
