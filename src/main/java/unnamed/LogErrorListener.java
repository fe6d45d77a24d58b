/*
 * Shared, stateless Volley error listener that only logs the error's message at error level and
 * takes no other action on the failure.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;

public final class LogErrorListener implements Response.ErrorListener {
    public static final LogErrorListener INSTANCE = new LogErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        String str = WxLoginManager.TAG;
        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage());
    }
}
