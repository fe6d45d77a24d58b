/*
 * Routing service contract for forced upgrades. Callers run checkUpgrade with a listener and can
 * reset; init and refresh are optional and do nothing unless overridden.
 */
package com.obraren.tool.router.service;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 强制升级（路由服务）
 */
public interface IForceUpgradeService extends IProvider {

    /**
     * Results go to the given listener rather than being returned.
     */
    void checkUpgrade(Context context, UpgradeListener listener);

    void reset();

    /**
     * 用升级配置初始化，实现未提供时不做事
     */
    default void init(Application application, Object upgradeConfig) {
    }

    /**
     * 重新检查升级，实现未提供时不做事
     */
    default void refresh() {
    }

    /**
     * 升级检查的回调
     */
    interface UpgradeListener {
    }
}
