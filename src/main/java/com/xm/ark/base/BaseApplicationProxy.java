/*
 * Static holder of the Application set by init. getContext returns null until init has been
 * called.
 */
package com.xm.ark.base;

import android.app.Application;
import android.content.Context;

/**
 * SDK 基础模块持有的 Application，初始化时设置
 */
public class BaseApplicationProxy {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Context getContext() {
        return sApplication;
    }
}
