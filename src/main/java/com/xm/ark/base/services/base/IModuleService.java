package com.xm.ark.base.services.base;

import android.app.Application;

/**
 * SDK 模块服务：由 ModuleService 按类名创建并以 Application 初始化
 */
public interface IModuleService {

    void init(Application application);
}
