/*
 * Ad listener bound to a FloatTopAdView. When an ad loads, it clears the view's children, logs the
 * worker's position and shows the ad in the activity. A click on the ad clears the children again.
 */
package com.obraren.weather.view

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.adcore.core.AdWorker
import unnamed.StringDecoder

class FloatTopAdViewAdListener(

    private val floatTopAdView: FloatTopAdView,
    private val adWorker: AdWorker,
    private val activity: Activity

) : SimpleAdListener() {

    override fun onAdShowed() {
        super.onAdShowed()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        floatTopAdView.removeAllViews()
    }

    override fun onAdLoaded() {
        // Clearing before showing keeps views from a previous ad from staying next to the new one.
        floatTopAdView.removeAllViews()
        LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""), adWorker.position)
        // 加载成功，填充到布局
        adWorker.show(activity)
    }

}
