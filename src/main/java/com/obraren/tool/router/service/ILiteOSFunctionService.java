/*
 * Declares a router-discoverable provider that is set up with an application and a key, and can be
 * switched on or off.
 */
package com.obraren.tool.router.service;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * OS功能: 轻统计
 */
public interface ILiteOSFunctionService extends IProvider {

    void initWithAppKey(Application application, String key);
    void setEnabled(boolean enabled);
}
