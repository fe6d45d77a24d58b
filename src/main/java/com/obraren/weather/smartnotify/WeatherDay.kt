/*
 * Limits annotated integer types to four day codes, from yesterday to the day after tomorrow. The
 * annotation has source retention, so the check applies only to the source and is gone from
 * compiled code.
 */
package com.obraren.weather.smartnotify

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
@IntDef(WeatherDay.TYPE_YESTERDAY, WeatherDay.TYPE_TODAY, WeatherDay.TYPE_TOMORROW, WeatherDay.TYPE_AFTER_TOMORROW)
annotation class WeatherDay {

    /**
     * Codes run from 1 to 4 in day order.
     */
    companion object {
        const val TYPE_YESTERDAY = 1
        const val TYPE_TODAY = 2
        const val TYPE_TOMORROW = 3
        const val TYPE_AFTER_TOMORROW = 4
    }
}
