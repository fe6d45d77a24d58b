/*
 * ARouter provider contract for a feature: init takes the Application, three string identifiers, a
 * test flag and an Int network mode.
 */
package com.obraren.tool.router.service

import android.app.Application

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Separate calls toggle debug output and switch the feature on or off.
 */
interface ILAFunctionService : IProvider {

    /**
     * 初始化
     */
    fun init(
        application: Application,
        dexKey: String,
        prdId: String,
        lsContentId: String,
        testMode: Boolean,
        netMode: Int,
    )

    /**
     * debug模式
     */
    fun setDebugMode(isDebug: Boolean)

    /**
     * 开关
     */
    fun setEnabled(enabled: Boolean)
}
