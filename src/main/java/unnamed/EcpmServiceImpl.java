/*
 * Router-registered IEcpmService that answers every query from fields of AppHelper.configHolder.
 * init does nothing, and each getter reads the holder again on every call, so answers follow
 * whatever the holder currently contains.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.IEcpmService;

@Route(path = "/toolecpm/ecpm")
public class EcpmServiceImpl implements IEcpmService {
    /**
     * Nothing to prepare, because all values live in AppHelper.configHolder.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public String getAppId() {
        return AppHelper.configHolder.appId;
    }

    @Override
    public String getAppSecret() {
        return AppHelper.configHolder.appSecret;
    }

    @Override
    public String getWeatherConfig() {
        return AppHelper.configHolder.weatherConfig;
    }

    @Override
    public String getExcitationConfig() {
        return AppHelper.configHolder.excitationConfig;
    }

    @Override
    public boolean isEcpmLimited() {
        return AppHelper.configHolder.ecpmLimited;
    }

    @Override
    public EcpmConfigBean getConfigBean() {
        return AppHelper.configHolder.configBean;
    }

    @Override
    public boolean isPreloadLimited() {
        return AppHelper.configHolder.preloadLimited;
    }
}
