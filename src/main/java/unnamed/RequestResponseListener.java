/*
 * Adapts a Volley response to an ICommonRequestListener. A non-null JSONObject goes to
 * NetRequestNotify.success; a null response goes to NetRequestNotify.error with a null argument.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.support.functions.wheel.controller.WheelController;

import org.json.JSONObject;

// 请求 Volley监听实现
public final  class  RequestResponseListener implements Response.Listener {
    public final ICommonRequestListener listener;

    public RequestResponseListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object object) {
        ICommonRequestListener listener = this.listener;
        // A response that is not a JSONObject throws ClassCastException here, before either
        // notification.
        JSONObject jo = (JSONObject) object;
        String data = WheelController.logTag;
        if (jo == null) {
            NetRequestNotify.error(listener, null);
        } else {
            NetRequestNotify.success(listener, jo);
        }
    }
}
