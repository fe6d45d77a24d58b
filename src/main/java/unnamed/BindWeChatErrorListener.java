/*
 * Volley error listener for the WeChat bind request that only logs the error's message under
 * WxLoginManager.TAG.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * 绑定微信失败：只记录
 */
public final class BindWeChatErrorListener implements Response.ErrorListener {
    /**
     * It keeps no state, so one shared instance serves every request.
     */
    public static final BindWeChatErrorListener INSTANCE = new BindWeChatErrorListener();

    private BindWeChatErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.loge(WxLoginManager.TAG, StringDecoder.decode("") + error.getMessage());
    }
}
