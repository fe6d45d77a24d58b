/*
 * Volley error callback for an ad request: it writes a debug log line built from the owning
 * loader's log tag and ignores the contents of the error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;

public final class AdErrorListener implements Response.ErrorListener {
    public final ThirdPartyAdLoader owner;

    public AdErrorListener(ThirdPartyAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        LogUtils.logd(AdLogFormatter.appendTag(new StringBuilder(), owner.AD_LOG_TAG, ""), StringDecoder.decode(""));
    }
}
