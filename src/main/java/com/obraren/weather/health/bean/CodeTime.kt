/*
 * Immutable pair of a request's source and date-time, both strings.
 */
package com.obraren.weather.health.bean

import androidx.annotation.Keep

@Keep
data class CodeTime(
        // 请求来源
        val source : String,
        // 请求日期时间
        val time : String
)
