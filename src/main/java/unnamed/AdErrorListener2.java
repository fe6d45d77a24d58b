/*
 * Volley error listener for ad requests that writes one decoded debug line under the owning
 * wrapper's AD_LOG_TAG and ignores the VolleyError itself.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;

public final class AdErrorListener2 implements Response.ErrorListener {
    public final BaseAdWrapper owner;

    @Override
    public final void onErrorResponse(VolleyError error) {
        LogUtils.logd(this.owner.AD_LOG_TAG, StringDecoder.decode(""));
    }

    public AdErrorListener2(BaseAdWrapper owner) {
        this.owner = owner;
    }
}
