/*
 * On a successful upload, logs the code and message captured at construction. The response body is
 * not read, so every successful reply logs the same line.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

/**
 * 自定义事件上报成功
 */
public class CustomEventResponseListener implements Response.Listener<JSONObject> {
    public final int code;
    public final String message;

    public CustomEventResponseListener(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + message);
    }
}
