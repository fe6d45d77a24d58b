/*
 * Volley success listener for the ecpm config request. The JSON object is turned back into a
 * string, parsed by fastjson into EcpmResponse and handed to onSuccess.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

/**
 * ecpm 配置请求成功：解析为 {@link EcpmResponse}（即 JsonResponseListener.2.java 的内容）
 */
public final class EcpmSuccessListener implements Response.Listener<JSONObject> {
    public final ICommonRequestListener<EcpmResponse> listener;

    public EcpmSuccessListener(ICommonRequestListener<EcpmResponse> listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(final JSONObject response) {
        // If fastjson cannot parse the text, the exception leaves onResponse and onFail is not
        // called.
        this.listener.onSuccess(JSON.parseObject(response.toString(), EcpmResponse.class));
    }
}
