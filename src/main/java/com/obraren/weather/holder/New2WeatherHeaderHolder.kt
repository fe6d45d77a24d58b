/*
 * Binds the weather header row and renders its warning banners. The init block looks up the voice
 * and temperature views and gives the temperature a custom font with tighter spacing. It also
 * wires the click handling: the cloud-atlas text uses a plain listener, while the temperature and
 * air-quality views go through Preconditions.clicks streams. Those streams are throttled to one
 * click per 2 seconds, observed on the main thread, and handed to consumers that receive this
 * holder. The inner BannerWarningAdapter receives warnings through setData and builds each banner
 * from the bean's code. The voice, city and fragmentManager fields are mutable state open to the
 * consumers and listeners that get this holder.
 */
package com.obraren.weather.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.holder.BaseHolder
import com.obraren.tools.view.textview.MediumTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.EarlyWarningBean
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import unnamed.AirQualityClickConsumer
import unnamed.BannerWarningClickListener
import unnamed.HeaderClickListener
import unnamed.Preconditions
import unnamed.StringDecoder
import unnamed.TemperatureClickConsumer
import unnamed.WeatherResourceMapper

class New2WeatherHeaderHolder(itemView: View, fragmentManager: FragmentManager, context: Context) : BaseHolder(itemView) {

    var tvVoiceDown: TextView? = null
    var lottieVoiceDefault: LottieAnimationView? = null
    var lottieVoicePlaying: LottieAnimationView? = null
    val bannerWarningAdapter = BannerWarningAdapter()

    /**
     * The adapter is inner, so it can hand the enclosing holder to other code through the holder
     * property.
     */
    inner class BannerWarningAdapter : BaseRecycleViewAdapter<EarlyWarningBean?>() {
        val holder: New2WeatherHeaderHolder get() = this@New2WeatherHeaderHolder
        // This is overwritten on every onCreateItemViewHolder call, so it holds only the most
        // recently created view holder.
        var viewHolder: DialogHelper.ViewHolder? = null
            private set
        // This is set alongside items in setData. It stays null when the list passed in is not an
        // ArrayList, because the cast is a safe cast.
        var warningList: ArrayList<EarlyWarningBean?>? = null
            private set

        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_warning_banner, parent, false)
            viewHolder = DialogHelper.ViewHolder(view)
            return viewHolder!!
        }

        override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
            // If there is no item list, the method returns without touching the row.
            val bean = items?.get(position) ?: return
            // 获取渐变背景资源
            val gradientBackground = WeatherResourceMapper.getGradientBackgroundRes(WeatherResourceMapper.getTrailingCodeText(bean.code))
            // The icon and the banner text both come from getWindDirectionText of the same code.
            // The gradient comes from getTrailingCodeText.
            val warningBackground = WeatherResourceMapper.getWarningIconRes(WeatherResourceMapper.getWindDirectionText(bean.code))
            holder.itemView.findViewById<ImageView>(R.id.iv_weather_warning).setImageResource(warningBackground)
            // Text longer than three characters is shown as is. Shorter text gets the
            // StringDecoder.decode("") suffix, so a two-character text is suffixed and a
            // four-character one is not.
            if (WeatherResourceMapper.getWindDirectionText(bean.code).length > 3) {
                holder.itemView.findViewById<TextView>(R.id.tv_weatherWarning).text = WeatherResourceMapper.getWindDirectionText(bean.code)
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_weatherWarning).text = WeatherResourceMapper.getWindDirectionText(bean.code) + StringDecoder.decode("")
            }
            holder.itemView.findViewById<ConstraintLayout>(R.id.ll_background_warning).setBackgroundResource(gradientBackground)
            holder.itemView.findViewById<ConstraintLayout>(R.id.ll_background_warning).visibility = View.VISIBLE
            // The listener gets this adapter and the bound position, so a click can look up the
            // matching warning.
            holder.itemView.findViewById<ConstraintLayout>(R.id.ll_background_warning).setOnClickListener(BannerWarningClickListener( this, position))
        }

        // All rows are refreshed with notifyDataSetChanged before warningList is recorded.
        fun setData(data: List<EarlyWarningBean?>) {
            items = data
            notifyDataSetChanged()
            warningList=data as? ArrayList<EarlyWarningBean?>
        }

        // Item ids equal positions, so a reordered list reuses the same ids for different
        // warnings.
        override fun resolveItemId(position: Int): Long = position.toLong()
    }


    var voiceText: String = ""
    var voiceStatus: String = ""
    var voiceLabel: String = ""
    var enabled: Boolean = false

    /**
     * This is held as a mutable property, so code holding the holder can read or replace it.
     */
    var fragmentManager: FragmentManager = fragmentManager
    var cityId: String? = null
    var cityName: String? = null

    init {
        lottieVoiceDefault = this.itemView.findViewById(R.id.lottie_voice_default)
        lottieVoicePlaying = this.itemView.findViewById(R.id.lottie_voice_playing)
        tvVoiceDown = this.itemView.findViewById(R.id.tv_voice_down)
        val mTemperature = this.itemView.findViewById<MediumTextView>(R.id.tv_temperature)
        if (mTemperature != null) {
            WeatherResourceMapper.applyCustomFont(this.itemView.context, mTemperature)
            WeatherResourceMapper.applyCustomFont(this.itemView.context, mTemperature)
            // Letter spacing is in ems, so -0.05 pulls the digits closer by a twentieth of the
            // text size.
            mTemperature.letterSpacing = -0.05F
        }

        this.itemView.findViewById<TextView>(R.id.tv_cloud_atlas).setOnClickListener(HeaderClickListener(this))
        // throttleFirst passes the first click and drops any others within the next 2 seconds. For
        // example, taps at 0s and 1.5s produce one call and a tap at 2.5s produces another.
        Preconditions.clicks(this.itemView.findViewById<MediumTextView>(R.id.tv_temperature)).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(TemperatureClickConsumer(this))
        Preconditions.clicks(this.itemView.findViewById<ConstraintLayout>(R.id.cl_air)).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(AirQualityClickConsumer(this))
    }

    companion object {
        @JvmField
        val defaultFlags: Int = 0
    }


}
