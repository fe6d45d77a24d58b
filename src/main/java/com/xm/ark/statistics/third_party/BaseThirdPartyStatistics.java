/*
 * Gives each third-party statistics subclass the IModuleSceneAdService, looked up through
 * ModuleService on every call rather than cached.
 */
package com.xm.ark.statistics.third_party;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

/**
 * 第三方统计的基类：上报时取 SDK 的公共参数服务
 */
public abstract class BaseThirdPartyStatistics implements IThirdPartyStatistics {

    public IModuleSceneAdService getService() {
        return ModuleService.getService(IModuleSceneAdService.class);
    }
}
