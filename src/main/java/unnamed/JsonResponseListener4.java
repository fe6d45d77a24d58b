/*
 * Volley success listener that converts the JSON object response into a BidResponse with fastjson
 * and hands it straight to the listener's onSuccess. A failing cast or parse throws out of
 * onResponse, and the listener gets no failure call.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

public final class JsonResponseListener4 implements Response.Listener {
    public final ICommonRequestListener listener;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        this.listener.onSuccess(JSON.parseObject(((JSONObject) obj).toString(), BidResponse.class));
    }

    public JsonResponseListener4(ICommonRequestListener iCommonRequestListener) {
        this.listener = iCommonRequestListener;
    }
}
