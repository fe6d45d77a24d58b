/*
 * Volley success listener for the account-info query: it turns the JSONObject response into a
 * WxUserLoginResult and passes it on.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

/**
 * 查询账号信息成功：把返回解析成登录结果交给调用方
 */
public final class QueryUserInfoSuccessListener implements Response.Listener<JSONObject> {
    public final Response.Listener<WxUserLoginResult> successListener;

    public QueryUserInfoSuccessListener(Response.Listener<WxUserLoginResult> successListener) {
        this.successListener = successListener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        if (successListener != null) {
            // Serializes the org.json object to text so fastjson can bind it to WxUserLoginResult;
            // nothing is parsed when successListener is null.
            successListener.onResponse(JSON.parseObject(response.toString(), WxUserLoginResult.class));
        }
    }
}
