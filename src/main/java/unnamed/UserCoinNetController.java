/*
 * Volley-based client for the user coin endpoints. addCoin posts the coin type, amount and action
 * key, and getUserInfo posts with no JSON body. Both build their URLs with the base controller's
 * getUrl and pass replies to the listeners they are given.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

/**
 * 用户金币接口：加金币、查询用户信息
 */
public class UserCoinNetController extends BaseNetController {
    /**
     * Log tag used when building or sending the addCoin request throws.
     */
    public final String tag = StringDecoder.decode("");

    public UserCoinNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * @param type      加金币的类型
     * @param coinCount 金币数
     * @param actionKey 本次操作的唯一标识
     */
    public void addCoin(int type, int coinCount, String actionKey, Response.Listener<JSONObject> listener,
                        Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        // If anything in this block throws, the exception is logged and this method calls neither
        // listener.
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), type);
            json.put(StringDecoder.decode(""), coinCount);
            json.put(StringDecoder.decode(""), actionKey);
            requestBuilder().Url(url).Json(json).Success(listener).Fail(errorListener).Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(tag, e);
            e.printStackTrace();
        }
    }

    /**
     * Unlike addCoin, this method catches nothing, so an exception while building or sending
     * reaches the caller.
     */
    public void getUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder().Url(getUrl(StringDecoder.decode(""))).Json(null).Success(listener).Fail(errorListener)
                .Method(Request.Method.POST).build().request();
    }
}
