/*
 * Builds shared lookup lists for smart notifications the first time the object is accessed.
 * Default city names and codes are read from string-array resources and paired by position into
 * CityItem entries, each created with the flag false. A fixed list of four notification types is
 * also built. All fields are public and mutable, so any caller sees the same instances.
 */
package com.obraren.weather.smartnotify

import com.obraren.weather.R
import unnamed.AppContextHolder2
import unnamed.CityItem
import unnamed.NotifyTypeItem
import unnamed.StringDecoder

object SmartNotifyManager {

    @JvmField
    val cityNames: Array<String>

    @JvmField
    val cityCodes: Array<String>

    /**
     * 城市名例组
     */
    @JvmField
    val cities = arrayListOf<CityItem>()

    /**
     * 通知提醒方式例组
     */
    @JvmField
    val notifyTypes = arrayListOf<NotifyTypeItem>()

    init {
        // The app context must already be available through this holder when the object is first
        // touched, or the initialisation fails.
        val context = AppContextHolder2.instance.context
        // 解析城市数据
        cityNames = context.resources.getStringArray(R.array.default_city_name)
        cityCodes = context.resources.getStringArray(R.array.default_city_code)

        for ((nameIndex, name) in cityNames.withIndex()) {
            // Names and codes pair by index, for example names[2] with codes[2]. A code array
            // shorter than the name array throws ArrayIndexOutOfBoundsException, and any extra
            // codes are ignored.
            val code = cityCodes[nameIndex]
            val item = CityItem(name, code, false)
            cities.add(item)
        }

        // 解析通知方式数据
        notifyTypes.add(NotifyTypeItem(StringDecoder.decode(""), 1))
        // The types are added in insertion order, so list index i holds code i+1, with codes
        // running from 1 to 4.
        notifyTypes.add(NotifyTypeItem(StringDecoder.decode(""), 2))
        notifyTypes.add(NotifyTypeItem(StringDecoder.decode(""), 3))
        notifyTypes.add(NotifyTypeItem(StringDecoder.decode(""), 4))
    }


    /**
     * With SOURCE retention the annotation is discarded after compilation and cannot be read by
     * reflection at run time.
     */
    @Retention(AnnotationRetention.SOURCE) // 只在编码期间
    annotation class WeatherNotifyTYPE

}
