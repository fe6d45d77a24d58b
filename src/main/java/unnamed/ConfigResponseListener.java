/*
 * Volley success listener for an ad position config request. It parses the JSON reply into a
 * PositionConfigBean with fastjson and marks it as not from local cache. It passes the bean to
 * dispatchPositionConfig with the scene, cache key and request config. It then stores the bean's
 * JSON in the MMKV store named by AdConfigCache.positionCacheId.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.base.utils.MMKVUtils;

import org.json.JSONObject;

/**
 * 广告位配置拉取成功监听
 */
public final class ConfigResponseListener implements Response.Listener {
    public final AdConfigManager callback;
    public final String scene;
    public final String cacheKey;
    public final AdRequestConfig2 config;

    @Override
    public void onResponse(Object obj) {
        AdConfigManager callback = this.callback;
        String scene = this.scene;
        String cacheKey = this.cacheKey;
        AdRequestConfig2 config = this.config;
        JSONObject response = (JSONObject) obj;
        // 广告位配置
        PositionConfigBean bean = null;
        // A null response leaves bean null, and that null is both dispatched and handed to the
        // serializer.
        if (response != null) {
            String data = response.toString();
            bean = JSON.parseObject(data, PositionConfigBean.class);
            bean.setLocalCacheConfig(false);//标记非本地缓存
        }
        // 通知请求结果
        callback.dispatchPositionConfig(scene, cacheKey, config, bean);
        // 存储广告位配置
        String cacheId = AdConfigCache.positionCacheId;
        // Storage runs after dispatch, and any exception while writing is swallowed so it does not
        // reach the network callback.
        try {
            MMKVUtils.mmkvWithID(cacheId).encode(cacheKey, JSON.toJSONString(bean));
        } catch (Exception e) {
        }
    }

    public ConfigResponseListener(AdConfigManager callback, String scene, String cacheKey, AdRequestConfig2 config) {
        this.callback = callback;
        this.scene = scene;
        this.cacheKey = cacheKey;
        this.config = config;
    }
}
