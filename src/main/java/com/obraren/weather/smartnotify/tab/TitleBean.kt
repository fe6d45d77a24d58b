/*
 * Keeps two nullable title strings, and toString joins both with decoded separator text and a
 * closing parenthesis.
 */
package com.obraren.weather.smartnotify.tab

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class TitleBean(
    var title: String? = null,
    var title2: String? = null
) {
    override fun toString(): String {
        return "${StringDecoder.decode("")}$title${StringDecoder.decode("")}$title2)"
    }
}
