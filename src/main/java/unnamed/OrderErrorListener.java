/*
 * Volley error listener for order requests. CommonResp.dealByVolleyError turns the VolleyError
 * into a response, which goes straight to the stored error callback with no retry here.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

/**
 * 内购请求失败：转成错误码与信息交给错误回调
 */
public final class OrderErrorListener implements Response.ErrorListener {
    public final CallBackErrorListener errorCallBack;

    public OrderErrorListener(CallBackErrorListener errorCallBack) {
        this.errorCallBack = errorCallBack;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        errorCallBack.onError(CommonResp.dealByVolleyError(error));
    }
}
