/*
 * Volley listener for a high-eCPM position config response. It parses the JSON with fastjson into
 * a HighEcpmPositionConfigBean and walks its success entries and then its error entries. Each
 * entry gets its ad pool id and name copied into its position id and name fields before its
 * configs go to AdConfigManager.applyBeanToItems. The request listener is notified last with the
 * parsed bean.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;

import java.util.List;

import org.json.JSONObject;

public final class HighEcpmConfigListener implements Response.Listener {
    public final AdConfigManager processor;
    public final ICommonRequestListener listener;

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        HighEcpmPositionConfigBean bean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (bean != null) {
            List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successItems = bean.successConfigs;
            if (successItems != null) {
                for (PositionConfigBean config : successItems) {
                    cachePositionConfig(config);
                }
            }
            List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorItems = bean.errorConfigs;
            if (errorItems != null) {
                for (PositionConfigBean config : errorItems) {
                    cachePositionConfig(config);
                }
            }
        }
        // Reached even when parsing gives null, so the listener must accept a null result.
        this.listener.onSuccess(bean);
    }

    // the ad pool id doubles as the position id
    private void cachePositionConfig(PositionConfigBean config) {
        config.setCpAdPosId(config.getAdPoolId());
        config.setVAdPosId(config.getAdPoolId());
        config.setAdPosName(config.getAdPoolName());
        // Called twice per entry, once with the entry's ad config and once with its bid configs,
        // both times with a null first argument and the pool id as key.
        this.processor.applyBeanToItems(null, config.getAdPoolId(), config, config.getAdConfig());
        this.processor.applyBeanToItems(null, config.getAdPoolId(), config, config.getBidConfigs());
    }

    public HighEcpmConfigListener(AdConfigManager adConfigManager, ICommonRequestListener requestListener) {
        this.processor = adConfigManager;
        this.listener = requestListener;
    }
}
