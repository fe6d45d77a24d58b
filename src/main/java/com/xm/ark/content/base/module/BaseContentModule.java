/*
 * Base class for content modules. init stores the Application and ContentParams and records
 * whether nativeInit succeeded; subclasses put their own setup in nativeInit. checkInit is meant
 * to run before a module is used: it retries nativeInit with the stored values and logs when the
 * module is still not initialized.
 */
package com.xm.ark.content.base.module;

import android.app.Application;
import android.content.Context;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.ContentParams;

/**
 * 模块基类：保存初始化参数，记录初始化结果
 */
public abstract class BaseContentModule implements IContentModule {

    public Application mApplication;
    public ContentParams mContentParams;
    public boolean initialized;

    @Override
    public void init(Application application, ContentParams params) {
        mApplication = application;
        mContentParams = params;
        initialized = nativeInit(application, params);
    }

    /**
     * 模块自身的初始化
     *
     * @return 是否初始化成功
     */
    public boolean nativeInit(Application application, ContentParams params) {
        return true;
    }

    /**
     * 检查是否已初始化，未初始化时重试一次
     */
    public boolean checkInit() {
        // A retry happens only after init has run, because mApplication is set only there; a
        // successful retry is cached in initialized, so later calls skip it.
        if (!initialized && mApplication != null) {
            initialized = nativeInit(mApplication, mContentParams);
        }
        if (!initialized) {
            ContentLog.e(codeName() + " is not initialized");
        }
        return initialized;
    }

    @Override
    public Context getApplicationContent() {
        return mApplication;
    }
}
