/*
 * Volley error handler that turns a failed bind request into an unsuccessful WxBindResult and
 * delivers it through the success listener, so callers get one result callback. The error message
 * is logged either way.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.wx.WxBindResult;

public final class WxBindErrorListener implements Response.ErrorListener {

    public final Response.Listener listener;

    public WxBindErrorListener(Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError e) {

        if (listener != null) {
            WxBindResult wxBindResult = new WxBindResult();
            wxBindResult.setSuccess(false);
            if (null != e.networkResponse) {
                wxBindResult.setCode(e.networkResponse.statusCode);
            }
            // The code is the HTTP status when a response exists, so a 500 reply keeps 500. If it
            // is still 0, as with a timeout that has no response, it becomes -1.
            if (wxBindResult.getCode() == 0) {
                wxBindResult.setCode(-1);
            }
            wxBindResult.setMsg(e.getMessage());
            listener.onResponse(wxBindResult);
        }

        LogUtils.loge(null, StringDecoder.decode("") + e.getMessage());
    }
}
