/*
 * Routing service contract for ecpm settings: app credentials, weather and excitation config
 * strings, a config bean and two limit flags.
 */
package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ecpm 相关配置（路由服务）
 */
public interface IEcpmService extends IProvider {

    String getAppId();

    String getAppSecret();

    String getWeatherConfig();

    String getExcitationConfig();

    boolean isEcpmLimited();

    EcpmConfigBean getConfigBean();

    boolean isPreloadLimited();

    /**
     * ecpm 配置
     */
    class EcpmConfigBean {
    }
}
