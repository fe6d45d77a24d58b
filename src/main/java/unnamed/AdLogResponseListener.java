/*
 * Volley success callback that only writes a debug log line tagged with the wrapped loader's ad
 * log tag; the response object itself is never read.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.log.LogUtils;

public final class AdLogResponseListener implements Response.Listener {
    public final BaseAdWrapper loader;

    public AdLogResponseListener(BaseAdWrapper baseAdWrapper) {
        this.loader = baseAdWrapper;
    }

    @Override
    public final void onResponse(Object obj) {
        AdLoader adLoader = this.loader;
        LogUtils.logd(StringConcat.appendPair(new StringBuilder(), adLoader.AD_LOG_TAG, ""), StringDecoder.decode(""));
    }
}
