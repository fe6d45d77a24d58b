/*
 * Shared Volley error listener that only logs the error's message at debug level and takes no
 * further action.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;

public final class VolleyErrorLogListener implements Response.ErrorListener {

    public static final VolleyErrorLogListener INSTANCE = new VolleyErrorLogListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
    }
}
