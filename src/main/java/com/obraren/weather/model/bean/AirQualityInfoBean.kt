/*
 * Mutable data holder for a drawable icon id, a value and a title.
 */
package com.obraren.weather.model.bean

import androidx.annotation.DrawableRes
import com.obraren.weather.R

data class AirQualityInfoBean(
    @DrawableRes
    var resId: Int = R.drawable.icon_info_wendu,
    var value: String,
    var title: String
)
