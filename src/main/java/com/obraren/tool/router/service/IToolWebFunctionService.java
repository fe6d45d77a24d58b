package com.obraren.tool.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * WebView功能服务
 */
public interface IToolWebFunctionService extends IProvider {

    /**
     * 加载各模块注册的启动协议处理器，串成处理链
     */
    void loadLaunchHandles(Context context);
}
