/*
 * Volley success listener that turns the JSON response into an EcpmResponse and hands it to the
 * wrapped request listener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

public final class JsonResponseListener implements Response.Listener<JSONObject> {
    public final ICommonRequestListener<EcpmResponse> listener;

    public JsonResponseListener(ICommonRequestListener<EcpmResponse> listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onResponse(final JSONObject response) {
        // The org.json object is turned into text and reparsed by fastjson into the bean type.
        this.listener.onSuccess(JSON.parseObject(response.toString(), EcpmResponse.class));
    }
}
