/*
 * ARouter provider contract for querying weather by city, with zero or more string keys.
 */
package com.obraren.tools.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface IWeatherService : IProvider {

    /**
     * 查询天气
     * */
    fun queryWeather(city: String, vararg key: String)

}
