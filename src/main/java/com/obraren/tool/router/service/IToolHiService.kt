/*
 * ARouter provider that binds an Activity, sets an Int display mode, and reports Boolean status
 * through a callback.
 */
package com.obraren.tool.router.service

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider

interface IToolHiService : IProvider {

    fun bindActivity(activity: Activity)

    fun setDisplayMode(displayMode: Int )

    fun observeStatus(callback: (Boolean) -> Unit)
}
