/*
 * Volley success listener that turns a JSON response into a WxUserLoginResult. It serialises the
 * response to text, parses it with fastjson, and passes the result to the wrapped listener. With
 * no wrapped listener, the response is dropped.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

public final class WxLoginResponseListener implements Response.Listener {
    public final Response.Listener listener;

    public WxLoginResponseListener(Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        Response.Listener listener = this.listener;
        // Assumes the request produced a JSONObject; any other response type throws
        // ClassCastException.
        JSONObject jsonObject = (JSONObject) response;
        if (listener != null) {
            listener.onResponse(JSON.parseObject(jsonObject.toString(), WxUserLoginResult.class));
        }
    }
}
