/*
 * Header row that shows one day's forecast. Once inflated, it adds its child layout. bindForecast
 * then fills in the date, the min/max temperature, an air-quality label with a matching background
 * and a shortened weather-change description. bindForecast finds these children by id, so it
 * relies on onFinishInflate having run first.
 */
package com.obraren.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.WeatherResourceMapper

/**
 * @function 当日天气情况布局
 */
class WeatherHeaderItemNewLayout : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // attachToRoot is true, so the inflated views become direct children of this layout, where
        // bindForecast's findViewById calls find them.
        LayoutInflater.from(context).inflate(R.layout.weather_header_item_new_layout, this, true)
    }

    /**
     * 设置布局内容
     * @param weatherBean 对应天气数据
     */
    fun bindForecast(title: String?, weatherBean: Forecast15DayBean?) {
        // A null bean leaves every field unchanged; with a non-null bean, a null title clears the
        // date text.
        weatherBean?:return
        findViewById<TextView>(R.id.tv_date).text = title
        //绘制温度值
        findViewById<CustomFontTextView>(R.id.tv_temperature).text =
            StringDecoder.decode("").format(weatherBean.temperature.min, weatherBean.temperature.max)
        //绘制空气质量
        findViewById<TextView>(R.id.tv_air_quality).text = StatsTracker.aqiDescription(weatherBean.aqi.avg)
        //设置质量背景
        WeatherResourceMapper.setAqiBackground(findViewById<TextView>(R.id.tv_air_quality), weatherBean.aqi.avg, false)
        // The change description goes to StatsTracker.ellipsize with a length of 6 and a decoded
        // suffix.
        findViewById<TextView>(R.id.tv_weather_description).text =
            StatsTracker.ellipsize(weatherBean.weatherChangeDesc, 6, StringDecoder.decode(""))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
