/*
 * Wraps a click listener so that, when throttling is on, clicks arriving within the interval after
 * the last accepted click are dropped. Every click, whether dropped or passed on, is reported to
 * the analytics tracker.
 */
package com.obraren.weather.utils

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 点击事件节流防抖监听器
 *
 * @property wrappedListener    包装监听器
 * @property throttleEnabled    开启节流防抖
 * @property intervalMillis     间隔毫秒数
 * @property lastClickTime      最后点击时间
 */
class ThrottledClickListener(
    private val throttleEnabled: Boolean,
    private val intervalMillis: Int,
    private val wrappedListener: View.OnClickListener
) : View.OnClickListener {

    /**
     * 最后点击时间
     */
    private var lastClickTime: Long = 0

    /**
     * 当单击View.
     *
     * @param v 被单击的View。
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (throttleEnabled) {
            // 计算点击时间差
            val currentTime = System.currentTimeMillis()
            // For example, with an interval of 500, a last accepted click at 1000 and a new click
            // at 1300, the gap is 300, which is less than 500. The click is dropped and
            // lastClickTime stays at 1000. The first click always passes because lastClickTime
            // starts at 0.
            if (currentTime - lastClickTime < intervalMillis) {
                // 忽略重复点击
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            lastClickTime = currentTime
        }

        wrappedListener.onClick(v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
