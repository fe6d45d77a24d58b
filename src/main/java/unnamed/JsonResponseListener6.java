/*
 * Volley response listener that turns the JSONObject reply into its string form, parses that with
 * fastjson into an AdUploadConfig, and passes the result to the request listener's onSuccess.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

public final class JsonResponseListener6 implements Response.Listener<JSONObject> {
    public final ICommonRequestListener listener;

    @Override
    public final void onResponse(JSONObject response) {
        this.listener.onSuccess(JSON.parseObject(response.toString(), AdUploadConfig.class));
    }

    public JsonResponseListener6(ICommonRequestListener listener) {
        this.listener = listener;
    }
}
