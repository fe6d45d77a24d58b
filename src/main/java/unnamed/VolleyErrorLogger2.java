/*
 * Shared, stateless error listener for network requests that only writes the error's message to
 * the debug log; it neither retries nor rethrows.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;

public final class VolleyErrorLogger2 implements Response.ErrorListener {
    public static final VolleyErrorLogger2 INSTANCE = new VolleyErrorLogger2();

    @Override
    public final void onErrorResponse(VolleyError error) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
    }
}
