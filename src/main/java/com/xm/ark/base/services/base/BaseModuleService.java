/*
 * Stores the Application given to init and hands it back as both Application and Context; both
 * getters return null before init.
 */
package com.xm.ark.base.services.base;

import android.app.Application;
import android.content.Context;

/**
 * SDK 模块服务的基类：保存初始化时传入的 Application
 */
public class BaseModuleService implements IModuleService {

    protected Application mApplication;

    public void init(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    public Context getApplicationContext() {
        return mApplication;
    }
}
