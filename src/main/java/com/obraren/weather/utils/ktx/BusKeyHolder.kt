/*
 * Holds one string key constant, exposed to Java as a static field.
 */
package com.obraren.weather.utils.ktx

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
object BusKeyHolder {
    @JvmField
    val NOTIFY_CSA_S_CITY: String = StringDecoder.decode("")

}
