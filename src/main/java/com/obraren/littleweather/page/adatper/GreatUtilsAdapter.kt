/*
 * Adapter for a single-row RecyclerView showing a utilities card: a short weather summary for the
 * city plus tappable areas for wallpaper, weather mood, widgets and settings. itemViewTypes holds
 * the single code 520, onCreateViewHolder builds a GreatUtilsHolder for it, and onBindViewHolder
 * fills that holder from weatherPageData. Nothing is bound while weatherPageData is null, and the
 * attach, detach and recycle overrides only call through to the base adapter.
 */
package com.obraren.littleweather.page.adatper

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.solnetor.server.ctsbroach.R
import com.quavafen.template.R.id
import com.obraren.littleweather.page.holder.GreatUtilsHolder
import com.obraren.weather.holder.CommonEmptyHolder
import com.obraren.weather.model.bean.WeatherPageDataBean

import java.text.SimpleDateFormat
import java.util.Date

import unnamed.SettingsClickListener
import unnamed.StringDecoder
import unnamed.WeatherResourceMapper as WeatherIconHelper
import unnamed.WeatherMoodClickListener
import unnamed.WidgetClickListener
import unnamed.WallpaperClickListener

/**
 * 我的和设置适配器
 */
class GreatUtilsAdapter(
    manager: FragmentManager,
    activity: Activity,
    cityId: String,
    extra: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var weatherPageData: WeatherPageDataBean? = null

    /**
     * One code per row; 520 is the only code with a real holder, and every other code gets an
     * empty view.
     */
    var itemViewTypes: MutableList<Int> = ArrayList()

    var cityId = cityId

    init {
        itemViewTypes.add(520)
    }

    override fun getItemCount(): Int {
        return itemViewTypes.size
    }

    override fun getItemViewType(position: Int): Int {
        // An empty list yields -1, which falls to the empty holder branch in onCreateViewHolder.
        return if (itemViewTypes.size > 0) {
            itemViewTypes[position]
        }else-1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (weatherPageData == null) return
        if (holder is GreatUtilsHolder) {
            weatherPageData?.forecast15DayWeathers?.let {
                if (it.size > 1) {
                    // Uses the second forecast entry (index 1), so the card needs at least two
                    // entries and stays unbound otherwise.
                    val forecastBean = it[1]
                    holder.itemView.findViewById<TextView>(id.tv_cityName).text = holder.cityName
                    // The update time is the device's current time at bind, not a time taken from
                    // weatherPageData.
                    holder.itemView.findViewById<TextView>(id.tv_UpdateTime).text =
                        SimpleDateFormat(StringDecoder.decode("")).format(Date()) + StringDecoder.decode("")
                    holder.itemView.findViewById<TextView>(id.tv_tempMax).text =
                        forecastBean.temperature.max.toString()
                    // Max and min go to separate views; e.g. max 25 and min 18 appear as "25" and
                    // "/18°".
                    holder.itemView.findViewById<TextView>(id.tv_tempMin).text =
                        "/${forecastBean.temperature.min}°"
                    holder.itemView.findViewById<TextView>(id.tv_weather_description).text = forecastBean.skyconDesc
                    holder.itemView.findViewById<ImageView>(id.iv_weather)
                        .setImageResource(WeatherIconHelper.getWeatherIconRes(forecastBean.skyconValue))
                    // Each bind creates new listener objects, each given the holder it was created
                    // for.
                    holder.itemView.findViewById<ConstraintLayout>(id.cl_utils_wallpaper)
                        .setOnClickListener(WallpaperClickListener(holder))
                    holder.itemView.findViewById<ConstraintLayout>(id.cl_utils_weather_mood)
                        .setOnClickListener(WeatherMoodClickListener(holder))
                    holder.itemView.findViewById<ConstraintLayout>(id.cl_utils_component)
                        .setOnClickListener(WidgetClickListener(holder))
                    holder.itemView.findViewById<ConstraintLayout>(id.cl_utils_to_set)
                        .setOnClickListener(SettingsClickListener(holder))
                }
            }
        }

    }

    @NonNull
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The holder receives the adapter's cityId when it is created, so a later change to
            // cityId does not reach it.
            520 -> {
                GreatUtilsHolder(inflater.inflate(R.layout.wb8i, parent, false),cityId)
            }
            else -> CommonEmptyHolder(View(parent.context))
        }
    }

    /**
     * holder重新回到视图
     */
    override fun onViewAttachedToWindow(@NonNull holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    /**
     *holder滑出屏幕
     */
    override fun onViewDetachedFromWindow(@NonNull holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }
}
