/*
 * Turns a Volley JSON response into a PreLoadBean and reports the result to a common request
 * listener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

public final class PreLoadResponseListener implements Response.Listener<JSONObject> {
    public final ICommonRequestListener listener;


    public PreLoadResponseListener(ICommonRequestListener listener) {
        this.listener = listener;

    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(JSONObject jSONObject) {
        ICommonRequestListener iCommonRequestListener = this.listener;
        // Fastjson parses the whole response from its string form. A null result goes to onFail
        // with a decoded message instead of onSuccess.
        PreLoadBean preLoadBean = JSON.parseObject(jSONObject.toString(), PreLoadBean.class);
        if (preLoadBean != null) {
            iCommonRequestListener.onSuccess(preLoadBean);
        } else {
            iCommonRequestListener.onFail(StringDecoder.decode(""));
        }

    }

}
