package com.obraren.tool.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 推送服务
 */
public interface IPushService extends IProvider {

    /**
     * 按机型初始化对应厂商的推送
     */
    void initPush(Context context);
}
