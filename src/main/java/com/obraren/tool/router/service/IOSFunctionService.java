package com.obraren.tool.router.service;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * OS功能
 * 主要包括：
 * 统计功能
 */
public interface IOSFunctionService extends IProvider {

    /**
     * 注册
     */
    void registerCallbacks(Application application);

    /**
     * 初始化
     */
    void initAnalytics(Application context, String appId, String channel, String version, boolean isDebug, int logLevel, String logUrl);

    /**
     * 设置是否统计数据 - 是否允许搜集
     * @param pBoolean      设置 是否允许
     */
    void setDataCollection(boolean pBoolean);


    /**
     * 能够用户统计信息初始化完成
     */
    boolean isInitialized();

}
