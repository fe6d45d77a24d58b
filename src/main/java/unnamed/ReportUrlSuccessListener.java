/*
 * Volley success listener for a bid-result report URL: it ignores the response body and only
 * writes a debug log under the loader's ad tag.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * 竞价结果上报成功
 */
public final class ReportUrlSuccessListener implements Response.Listener<String> {

    public final ThirdPartyAdLoader loader;

    public ReportUrlSuccessListener(ThirdPartyAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onResponse(String response) {
        LogUtils.logd(loader.AD_LOG_TAG, StringDecoder.decode(""));
    }
}
