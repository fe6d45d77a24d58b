/*
 * Stateless Volley error listener, shared through one static instance, that logs the failed
 * network response at info level and does nothing else.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;

public final class VolleyErrorLogger4 implements Response.ErrorListener {
    public static final VolleyErrorLogger4 INSTANCE = new VolleyErrorLogger4();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Application application = AdSdkCore.application;
        // String concatenation prints a null networkResponse as "null".
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.networkResponse);
    }
}
