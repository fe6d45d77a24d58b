/*
 * Stateless shared error listener that logs the Volley error's message. A null message is logged
 * as the text null.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * 自定义事件上报失败
 */
public class CustomEventErrorListener implements Response.ErrorListener {
    public static final CustomEventErrorListener INSTANCE = new CustomEventErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
    }
}
