/*
 * Logs each Volley error's message with a decoded tag and prefix; the requester passed to the
 * constructor is ignored.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;

public class VolleyErrorLogger implements Response.ErrorListener {

    public VolleyErrorLogger(HudongAdManager requester) {}

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage());
    }
}
