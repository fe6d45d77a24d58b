/*
 * Holds one string constant, exposed to Java callers as a static field.
 */
package com.obraren.weather.health

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
object IHealthConsts {

    @JvmField
    val HEALTH_DRINK_WATER_DRESS_NEWS: String = StringDecoder.decode("")

}
