/*
 * Sets up process-wide services when the app process starts. onCreate first stores this
 * Application in shared static holders and initializes utilities and MMKV storage. It then starts
 * routing, registers the activity lifecycle tracker and the OS function callbacks, and queues
 * three initialization tasks through ThreadHelper.executeInPool.
 */
package com.quavafen.template.application;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.router.service.IOSFunctionService;
import com.tencent.mmkv.MMKV;

import unnamed.ActivityTracker;
import unnamed.AppHelper;
import unnamed.AppState;
import unnamed.ContextInitializer;
import unnamed.DelayedCallRunnable;
import unnamed.PreferenceInitTask;
import unnamed.SdkInitializer;
import unnamed.SensorsInitializer;
import unnamed.ThreadHelper;
import unnamed.ToolServiceInitializer;

/**
 * 应用入口：存储、路由、页面计数（热启动开屏），崩溃收集、统计与工具服务；
 * 广告 SDK 在同意隐私协议后由启动页（StartupPresenter）初始化
 */
public class BaseApplication extends Application {

    /**
     * 已启动（onStart）的页面数，ActivityTracker 维护
     */
    public int startedActivityCount;

    /**
     * 进入后台的时间；-1 表示本次启动还没有进过后台（冷启动不展示热启动开屏）
     */
    public long backgroundTime = -1L;

    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.application = this;
        AppHelper.hostApplication = this;
        AppState.Holder.instance.application = this;
        Utils.init(this);
        MMKV.initialize(this);
        new ContextInitializer(this);
        // Must run before the ARouter navigation lookup below, which depends on the registered
        // providers.
        RouterBoot.init(this);
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
        IOSFunctionService osFunctionService = ARouter.getInstance().navigation(IOSFunctionService.class);
        // The null check covers the case where no implementation of the service is found, and
        // registration is skipped then.
        if (osFunctionService != null) {
            osFunctionService.registerCallbacks(this);
        }
        AppHelper.adManager = new SdkInitializer();
        ThreadHelper.executeInPool(new PreferenceInitTask(this));
        ThreadHelper.executeInPool(new ToolServiceInitializer(this));
        ThreadHelper.executeInPool(new DelayedCallRunnable(SensorsInitializer.INSTANCE));
    }
}
