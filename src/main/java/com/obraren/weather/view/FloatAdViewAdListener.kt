/*
 * Ad listener that logs the worker's position once loading succeeds and then shows the loaded ad
 * in the given activity.
 */
package com.obraren.weather.view

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.adcore.core.AdWorker
import unnamed.StringDecoder

class FloatAdViewAdListener(private val adWorker: AdWorker, val activity: Activity) : SimpleAdListener() {

    override fun onAdLoaded() {
        LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""), adWorker.position)
        // 加载成功，填充到布局
        adWorker.show(activity)
    }
}
