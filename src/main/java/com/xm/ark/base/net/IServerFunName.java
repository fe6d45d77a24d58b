/*
 * Holds the service names as interface constants, each resolved once through StringDecoder.
 */
package com.xm.ark.base.net;

import unnamed.StringDecoder;

public interface IServerFunName {
    /**
     * Interface fields are implicitly public, static and final; because these are results of
     * method calls rather than compile-time constants, they are not inlined into callers, and
     * reading any one of them initializes the interface and decodes all of them together.
     */
    String MAIN_SERVICE = StringDecoder.decode("");//主业务服务
    String NEWS_SERVICE = StringDecoder.decode("");//资讯服务
    String SHENCE_SERVICE = StringDecoder.decode("");//统计服务
    String CONFIG_SERVICE = StringDecoder.decode("");//配置服务
    String ADP_SERVICE = StringDecoder.decode("");//广告服务
    String ADP_ASSIST_SERVICE = StringDecoder.decode("");//广告辅助服务
    String ACTIVITY = StringDecoder.decode("");
    String OPEN_SERVICE = StringDecoder.decode("");//开放服务
    String CURRENCY_SERVICE = StringDecoder.decode("");//通用服务

    String ACCOUNT_SERVICE = StringDecoder.decode("");//账户服务

    String COMMERCE_SDK_SERVICE = StringDecoder.decode("");//商业化SDK服务

    String COMMERCE_COMMON_SERVICE = StringDecoder.decode("");//商业化通用接口

    String COMMERCE_ATTRIBUTION_SERVICE = StringDecoder.decode("");//商业化 归因功能接口

    String COMMERCE_DISTRIBUTED_SERVICE = StringDecoder.decode("");//商业化 分佣功能接口

    String COMMERCE_PAY_SERVICE = StringDecoder.decode("");//商业化 支付功能接口

    String COMMERCE_SHENCE_SERVICE = StringDecoder.decode("");//商业化 统计服接口

    String COMMERCE_COIN_SERVICE = StringDecoder.decode("");//金币功能公共接口

    String COMMERCE_OPEN_SERVICE = StringDecoder.decode("");//商业化 开放服务接口

    String COMMERCE_CONTENT_SERVICE = StringDecoder.decode("");//内容功能接口

    String COMMERCE_XMUSTANG_SERVICE = StringDecoder.decode("");

    String COMMERCE_DATA_SERVICE = StringDecoder.decode("");//数据功能接口

    String COMMERCE_LINK_SERVICE = StringDecoder.decode("");
}
