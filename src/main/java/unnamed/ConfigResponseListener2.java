/*
 * Volley success listener for a config request: parses the JSON response with fastjson into a
 * ConfigBean and stores it on the owning CityConfigManager. It then notifies the request listener
 * and posts a ConfigEvent on the default EventBus.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.config.data.ConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class ConfigResponseListener2 implements Response.Listener {
    public final CityConfigManager owner;
    public final ICommonRequestListener listener;

    public ConfigResponseListener2(CityConfigManager city, ICommonRequestListener listener) {
        owner = city;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        Objects.requireNonNull(owner);
        ConfigBean bean = JSON.parseObject(object.toString(), ConfigBean.class);
        // Stored before notifying, so listeners and event subscribers that read owner.config see
        // the new bean.
        owner.config = bean;
        NetRequestNotify.success(listener, bean);
        EventBus.getDefault().post(new ConfigEvent(1, bean));
    }
}
