package com.obraren.tool.router.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 屏幕相关功能
 */
public interface IToolScreenService extends IProvider {

    /**
     * 隐藏状态栏
     */
    void hideStatusBar(Activity activity);
}
