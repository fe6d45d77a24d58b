/*
 * A Volley success listener that logs a debug line built from the request id and tag it was
 * constructed with. The response is cast to JSONObject, which throws ClassCastException for any
 * other type, but its contents are never read.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

public final class JsonResponseListener3 implements Response.Listener {
    public final int requestId;
    public final String tag;

    public JsonResponseListener3(int requestId, String tag) {
        this.requestId = requestId;
        this.tag = tag;
    }

    @Override
    public final void onResponse(Object result) {
        int requestId = this.requestId;
        String tag = this.tag;
        JSONObject response = (JSONObject) result;
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + requestId + StringDecoder.decode("") + tag + StringDecoder.decode(""));
    }
}
