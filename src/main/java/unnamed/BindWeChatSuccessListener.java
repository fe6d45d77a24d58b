/*
 * Logs the bind response, then stores the parsed WxUserLoginResult and its bind flag on
 * WxLoginManager.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

/**
 * 绑定微信成功：记下返回的用户信息与绑定状态
 */
public final class BindWeChatSuccessListener implements Response.Listener<JSONObject> {
    public final WxLoginManager manager;

    public BindWeChatSuccessListener(WxLoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.logi(WxLoginManager.TAG, StringDecoder.decode("") + response);
        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        // If parsing gives null, the manager keeps its previous login result and bound state.
        if (result != null) {
            manager.loginResult = result;
            manager.wxBound = result.isBindWeixinFlag();
        }
    }
}
