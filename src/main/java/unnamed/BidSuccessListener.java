/*
 * Parses a Volley JSON response with fastjson and gives the parsed object to the listener,
 * reporting any parse exception through onFail instead.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

/**
 * 竞价请求成功：把响应解析成竞价结果交给回调（向服务端竞价的加载器收到 {@link BidResponse}，其余收到 {@link BidResultBean}）
 */
public final class BidSuccessListener implements Response.Listener<JSONObject> {

    public final ICommonRequestListener listener;

    public BidSuccessListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // The target class depends on the listener type: a BidRequester.BidListener gets
        // BidResponse, and every other listener gets BidResultBean.
        Class<?> resultClass = listener instanceof BidRequester.BidListener ? BidResponse.class : BidResultBean.class;
        Object result;
        try {
            result = JSON.parseObject(response.toString(), resultClass);
        } catch (Exception e) {
            listener.onFail(e.getMessage());
            return;
        }
        // Reached only when parsing did not throw, so onSuccess and onFail are never both called
        // for one response.
        listener.onSuccess(result);
    }
}
