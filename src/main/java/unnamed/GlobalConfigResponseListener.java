/*
 * Turns a successful raw JSON reply into a GlobalConfigBean by writing it back to text and parsing
 * that text with fastjson. The bean is then handed to the listener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

/**
 * 全局配置拉取成功：解析成 GlobalConfigBean 交给监听
 */
public final class GlobalConfigResponseListener implements Response.Listener<JSONObject> {
    public final ICommonRequestListener<GlobalConfigBean> listener;

    public GlobalConfigResponseListener(ICommonRequestListener<GlobalConfigBean> listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Only success is handled here. A parse exception is not caught and propagates to whoever
        // delivered the response.
        listener.onSuccess(JSON.parseObject(response.toString(), GlobalConfigBean.class));
    }
}
