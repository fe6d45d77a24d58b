/*
 * Handles a failed ad network request by writing a debug log line tagged with the ad loader's log
 * tag.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.log.LogUtils;

public final class AdLoadErrorListener implements Response.ErrorListener {
    public final BaseAdWrapper holder;

    public AdLoadErrorListener(BaseAdWrapper holder) {
        this.holder = holder;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The VolleyError itself is not used; only the holder's tag goes into the log line.
        AdLoader loader = this.holder;
        LogUtils.logd(StringHelper.appendToString(new StringBuilder(), loader.AD_LOG_TAG, ""),
                StringDecoder.decode(""));
    }
}
