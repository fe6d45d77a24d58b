/*
 * Routing service contract that supplies product, app, version, device and user identifiers for
 * statistics. The optional members default to the product id or to null.
 */
package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 统计所需的产品与设备信息（路由服务）
 */
public interface IStatisticsService extends IProvider {

    String getProductId();

    String getAppName();

    String getVersionName();

    String getDeviceId();

    String getOaid();

    String getUserId();

    String getChannel();

    /**
     * 统计用的产品标识，默认即产品 id
     */
    default String getStatisticsId() {
        // Implementations that do not override this report the product id as the statistics id.
        return getProductId();
    }

    /**
     * 崩溃统计的 appId，实现未提供时为空
     */
    default String getAppId() {
        return null;
    }

    /**
     * 数据上报地址，实现未提供时为空
     */
    default String getServerUrl() {
        return null;
    }

    /**
     * 不允许联网时使用的上报地址，实现未提供时为空
     */
    default String getDefaultServerUrl() {
        return null;
    }
}
