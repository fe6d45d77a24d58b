/*
 * Handles a device-based login response. It parses the response into a login result, stores the
 * result, bind flags and create time on the manager, and saves the login time. It then calls each
 * waiting success listener and empties both waiting lists.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

/**
 * 用设备信息登录成功：记下登录结果与绑定状态，通知所有等待登录结果的回调
 */
public final class LoginByAdHeadSuccessListener implements Response.Listener<JSONObject> {
    public final WxLoginManager manager;

    public LoginByAdHeadSuccessListener(WxLoginManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(JSONObject response) {
        WxLoginManager manager = this.manager;
        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        // The pending flag is cleared even when parsing yields null.
        manager.hasPendingLogin = false;
        if (result != null) {
            manager.loginResult = result;
            manager.loggedIn = true;
            manager.wxBound = result.isBindWeixinFlag();
            manager.aliBound = result.isBindAliFlag();
            manager.userCreateTime = result.getCtime();
            manager.saveLoginTime(System.currentTimeMillis());
        }
        for (Response.Listener<WxUserLoginResult> listener : manager.loginSuccessListeners) {
            if (listener != null) {
                // Listeners receive the result even when it is null, so each must handle a failed
                // parse; null listeners are skipped.
                listener.onResponse(result);
            }
        }
        // Both lists are cleared so a later login does not call these listeners again. The waiting
        // error listeners are dropped without being called.
        manager.loginSuccessListeners.clear();
        manager.loginErrorListeners.clear();
    }
}
