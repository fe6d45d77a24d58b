/*
 * Splits a list response. The JSON array field goes to the success callback. A null response, or a
 * field that is missing or not an array, goes to the error callback with code -1.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 内购列表请求成功：取出列表交给成功回调，没有列表时交给错误回调
 */
public final class CommodityListListener implements Response.Listener<JSONObject> {
    public final CallBackListener<JSONArray> successCallBack;
    public final CallBackErrorListener errorCallBack;

    public CommodityListListener(CallBackListener<JSONArray> successCallBack, CallBackErrorListener errorCallBack) {
        this.successCallBack = successCallBack;
        this.errorCallBack = errorCallBack;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // An empty array still counts as success.
        JSONArray list = response == null ? null : response.optJSONArray(StringDecoder.decode(""));
        // Exactly one callback is called for each response.
        if (list == null) {
            errorCallBack.onError(new CommonResp(-1, StringDecoder.decode("")));
        } else {
            successCallBack.onSuccess(list);
        }
    }
}
