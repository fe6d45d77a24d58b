/*
 * Parses the bind response into WxUserLoginResult, stores it on WxLoginManager together with its
 * bind flag, and then passes it to the caller's listener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

/**
 * 把微信信息绑定到账号成功：记下返回的用户信息与绑定状态，再交给调用方
 */
public final class BindWeChatInfoSuccessListener implements Response.Listener<JSONObject> {
    public final WxLoginManager manager;
    public final Response.Listener<WxUserLoginResult> listener;

    public BindWeChatInfoSuccessListener(WxLoginManager manager, Response.Listener<WxUserLoginResult> listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        // A null parse leaves the manager's earlier result and bound state unchanged.
        if (result != null) {
            manager.loginResult = result;
            manager.wxBound = result.isBindWeixinFlag();
        }
        if (listener != null) {
            // The caller is called even when the parse gave null, so the listener must accept a
            // null result.
            listener.onResponse(result);
        }
    }
}
