/*
 * Shows subscribed cities as pages in a ViewPager2, with dots marking the current page. Each page
 * has two tabs, and each tab shows the forecast for a chosen day plus notify hints that depend on
 * the entry's type. Adding a city is a chain: tapping add opens the city dialog when there are
 * fewer than 8 cities, choosing a city opens the weather-type dialog, and choosing a type inserts
 * a CacheEntity and asks the view model to reload. currentCity and currentWeather carry the
 * choices between the dialogs. Results come back through resultLiveData to
 * SmartNotifyResultObserver. viewModel is set in onViewCreated, which runs before
 * onActivityCreated reads it.
 */
package com.obraren.weather.smartnotify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.jakewharton.rxbinding2.view.RxView
import com.xm.ark.adcore.ad.view.RoundImageView
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.smartnotify.tab.SegmentTabLayout
import com.obraren.weather.smartnotify.tab.TitleBean
import com.obraren.weather.utils.OnClickListenerHelper
import unnamed.CacheEntity
import unnamed.CacheRepository
import unnamed.CityItem
import unnamed.IntEventListener
import unnamed.NotifyTypeItem
import unnamed.RequestBuilderFactory
import unnamed.ResolverHolder
import unnamed.StringDecoder
import unnamed.WeatherResourceMapper
import unnamed.getDimensionOr
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import unnamed.SmartNotifyClickHandler
import unnamed.SmartNotifyResultObserver
import unnamed.SmartNotifyLongClickListener

/**
 * Registers the fragment with ARouter under this path, so it can be opened by path lookup.
 */
@Route(path = "/smartnotify/SmartNotifyFragment")
class SmartNotifyFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onViewCreated. Reading it earlier, for example from the adapter, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SmartNotifyViewModel

    companion object{
        /**
         * Tab index used on every bind. With 0, forecastToday is list[0] and forecastThatDay is
         * list[1].
         */
        const val DEFAULT_CODE = 0
    }

    //临时数据
    var currentCity:CityItem ?= null
    /**
     * Written by the two dialog listeners in turn. The save step reads both and stops if either is
     * still null.
     */
    var currentWeather:NotifyTypeItem ?= null

    //删除对话框
    val deleteDialog : DialogHelper.BaseDialog by lazy {
        // Lazy, so the dialog is built and given its layout only on first access.
        DialogHelper.BaseDialog().apply {
            layoutRes = R.layout.layout_smart_notify_delete
        }
    }

    //提示城市不能超过8个的Dialog
    val cityTipsDialog : DialogHelper.SmartNotifyTipDialog by lazy {
        DialogHelper.SmartNotifyTipDialog()
    }

    //选择城市的dialog
    val selectCityDialog : DialogHelper.SmartNotifySelectCityDialog by lazy {
        DialogHelper.SmartNotifySelectCityDialog()
    }

    //选择天气类型的dialog
    val selectWeatherDialog : DialogHelper.SmartNotifySelectWeatherDialog by lazy {
        DialogHelper.SmartNotifySelectWeatherDialog()
    }

    //导航页的小圆点大小
    val navDotSize = R.dimen.smart_notify_nav_dot_size.getDimensionOr(RequestBuilderFactory.dpToPx(6)).toInt()

    //导航页的小圆点间距
    val navDotMargin = R.dimen.smart_notify_nav_dot_margin.getDimensionOr(RequestBuilderFactory.dpToPx(20)).toInt() / 2

    /**订阅的城市列表数据信息*/
    var cityList = arrayListOf<CacheEntity>()

    /**
     * Dot views indexed by page position. onPageSelected resets every dot to normal, then marks
     * the one at the selected position.
     */
    var navDots = arrayListOf<View>()

    /**
     * Adapter for the pager's pages. It starts with cityList as its items and is notified once in
     * apply.
     */
    val mCityAdapter = object : BaseRecycleViewAdapter<CacheEntity>() {
        // The same two tab titles are given to every inflated page. The tab index, 0 or 1, picks
        // the forecast day.
        val titles = arrayOf(
            TitleBean(StringDecoder.decode("")),
            TitleBean(StringDecoder.decode(""))
        )

        override fun onCreateItemViewHolder(
            group: ViewGroup,
            i: Int
        ): RecyclerView.ViewHolder {
            // attachToRoot is false because the RecyclerView adds the view itself.
            val inflate = LayoutInflater.from(group.context).inflate(
                R.layout.smart_notift_city_item_layout,
                group, false
            )
            // Tab data is set once per created holder, not on every bind.
            val tabs = inflate.findViewById<SegmentTabLayout>(R.id.notify_tabs)
            tabs.setTabData(titles.toList())
            return DialogHelper.ViewHolder(inflate)
        }

        /**
         * 加载天气信息
         */
        fun updateItemLayout(
            holder: RecyclerView.ViewHolder,
            smartEntity: CacheEntity,
            tabPosition: Int
        ) {
            // Resets the page before the async load: the nice-day text is shown and all three
            // hints are hidden. If the load returns nothing, the page stays in this state.
            holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air).visibility =
                View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain).visibility =
                View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature).visibility =
                View.GONE
            // The callback needs at least tabPosition + 2 entries. For tab 1, forecastToday is
            // list[1] and forecastThatDay is list[2], so a 2-element list returns early.
            this@SmartNotifyFragment.viewModel.getWeatherInfoByCityCode(smartEntity) { list ->
                if (list == null) return@getWeatherInfoByCityCode
                val forecastThatDay = list.getOrNull(tabPosition + 1) ?: return@getWeatherInfoByCityCode
                val forecastToday = list.getOrNull(tabPosition) ?: return@getWeatherInfoByCityCode

                // The icon and the texts below all come from the selected day, not from
                // forecastToday.
                WeatherResourceMapper.setWeatherIcon(
                    holder.itemView.findViewById<ImageView>(R.id.iv_weather_icon),
                    forecastThatDay.daytimeWeather
                )

                //天气描述
                holder.itemView.findViewById<CustomFontTextView>(R.id.tv_weather_description).text =
                    forecastThatDay.skyconDesc

                //空气质量
                holder.itemView.findViewById<TextView>(R.id.tv_air_quality).text =
                    forecastThatDay.aqi.avgDesc

                //气温
                holder.itemView.findViewById<TextView>(R.id.tv_temperature).text =
                    String.format(
                        StringDecoder.decode(""),
                        forecastThatDay.temperature.min,
                        forecastThatDay.temperature.max
                    )

                /**
                 * first 提示文本
                 * second 控制是否显示提示文本
                 */
                when (smartEntity.type) {

                    // Type 1 shows only the air hint, 2 only rain, 3 only temperature, and 4 all
                    // three. Any other type matches no branch, so the reset state stays.
                    1 -> {
                        val it = RequestBuilderFactory.airQualityNotify(smartEntity, forecastThatDay)
                        // Each notify call returns a Triple whose second value says whether its
                        // hint applies. Nice day is shown only when the hint is not.
                        setNiceDayVisibility(
                            holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day),
                            !it.second,
                            tabPosition
                        )
                        setQualityNotifyText(
                            holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air),
                            it
                        )
                    }

                    2 -> {
                        val it = RequestBuilderFactory.rainNotify(smartEntity, forecastThatDay)
                        setNiceDayVisibility(
                            holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day),
                            !it.second,
                            tabPosition
                        )
                        setQualityNotifyText(
                            holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain),
                            it
                        )
                    }

                    3 -> {
                        // The temperature hint also gets the previous day's entry, while the air
                        // and rain hints get only the selected day.
                        val it = RequestBuilderFactory.temperatureNotify(smartEntity, forecastThatDay, forecastToday)
                        setNiceDayVisibility(
                            holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day),
                            !it.second,
                            tabPosition
                        )
                        setQualityNotifyText(
                            holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature),
                            it
                        )
                    }
                    4 -> {
                        val notifyAirQuality = RequestBuilderFactory.airQualityNotify(smartEntity, forecastThatDay)
                        val notifyRain = RequestBuilderFactory.rainNotify(smartEntity, forecastThatDay)
                        val notifyTemperature =
                            RequestBuilderFactory.temperatureNotify(smartEntity, forecastThatDay, forecastToday)

                        // Nice day is shown only if none of the three flags is set. For example,
                        // rain true and the others false hides nice day and shows only the rain
                        // hint.
                        setNiceDayVisibility(
                            holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day),
                            !(notifyAirQuality.second || notifyRain.second || notifyTemperature.second),
                            tabPosition
                        )
                        setQualityNotifyText(
                            holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air),
                            notifyAirQuality
                        )
                        setQualityNotifyText(
                            holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain),
                            notifyRain
                        )
                        setQualityNotifyText(
                            holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature),
                            notifyTemperature
                        )
                    }
                }
            }

        }

        // Out-of-range positions are skipped. Each bind loads content for tab DEFAULT_CODE first.
        override fun onBindItem(holder: RecyclerView.ViewHolder, i: Int) {
            val u = items.getOrNull(i) ?: return
            updateItemLayout(holder, u, DEFAULT_CODE)
            holder.itemView.findViewById<TextView>(R.id.sncit_tv_city_name).text = u.cityName

            // The listener captures this holder and entry. Selecting a tab reloads the page for
            // that tab index.
            holder.itemView.findViewById<SegmentTabLayout>(R.id.notify_tabs)
                .setOnTabSelectListener(object :IntEventListener{
                override fun onTabSelect(index: Int) {

                    updateItemLayout(holder, u, index)
                }

                override fun onTabReselect(index: Int) {
                   //不使用
                }
            })

            // Long-press on the card is handled by SmartNotifyLongClickListener, which gets the
            // fragment, this adapter and the bound position.
            holder.itemView.findViewById<CardView>(R.id.card_view)
                .setOnLongClickListener(
                    SmartNotifyLongClickListener(this@SmartNotifyFragment, this, i)
                )
        }

        // The text is set only when the flag is true. Otherwise the view is hidden and its old
        // text is kept.
        private fun setQualityNotifyText(view: TextView, triple: Triple<String, Boolean,Int>) {
            if (triple.second) {
                view.text = triple.first
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        // The text is written only when the view is shown.
        private fun setNiceDayVisibility(view: TextView, visible: Boolean,index: Int) {
            if (visible) {
                view.text = StringDecoder.decode("")
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        // Item ids equal positions, so after a removal an id points to a different entry.
        override fun resolveItemId(i: Int): Long {
            return i.toLong()
        }
    }.apply {
        items = cityList
        notifyDataSetChanged()
    }

    /**
     * Order matters: the add buttons, the dialog chain, the drink-water click, the pager and the
     * first load are all set up before resultLiveData is observed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws NullPointerException if the view or either add button is missing.
        OnClickListenerHelper.setOnClickListener(
            view?.findViewById<View>(R.id.sn_empty_tv_add_city)!!, this
        )
        OnClickListenerHelper.setOnClickListener(
            view?.findViewById<View>(R.id.sn_city_tv_add_city)!!, this
        )

        //选择城市的事件回调
        selectCityDialog.selectionListener = {
            currentCity = it
            selectWeatherDialog.show(childFragmentManager, StringDecoder.decode(""))
        }

        //选择天气类型后，保存并刷新页面
        selectWeatherDialog.selectionListener = {
            currentWeather = it
            lifecycleScope.launch {
                // Both choices are re-read at run time. If either is null, nothing is saved.
                val currentCity = this@SmartNotifyFragment.currentCity ?: return@launch
                val currentWeather = this@SmartNotifyFragment.currentWeather ?: return@launch
                // The insert runs on SECONDARY_RESOLVER, and requestData(false) runs only after it
                // finishes.
                withContext(ResolverHolder.SECONDARY_RESOLVER) {
                    val entity = CacheEntity(
                        null,
                        cityCode = currentCity.code,
                        cityName = currentCity.name,
                        type = currentWeather.type)
                     CacheRepository.insert(entity)
                }
                //更新页面数据
                viewModel.requestData(false)
            }
        }

        /**点击喝水*/
        view?.findViewById<RoundImageView>(R.id.smsn_drink_water)?.let {
            // throttleFirst lets the first click through and drops further clicks for 2 seconds.
            // Handling happens on the main thread.
            RxView.clicks(it)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SmartNotifyClickHandler.INSTANCE)
        }

        view?.findViewById<ViewPager2>(R.id.smart_notify_viewpager)?.also {
            // Child 0 of the ViewPager2 is taken as its inner RecyclerView, and its clipping is
            // turned off so neighbouring pages can draw outside the bounds. The try lets setup
            // continue if this throws.
            try {
                (it.getChildAt(0) as? RecyclerView)?.apply {
                    clipChildren = false
                    clipToPadding = false
                }
            } catch (e: Exception) {
            }
            it.adapter = mCityAdapter
            it.clipChildren = false
            it.clipToPadding = false
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Repaints the dots on each page change. getOrNull ignores positions that have no
                // dot.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    navDots.forEach {
                        (it as? ImageView)?.setImageResource(R.drawable.smart_notify_nav_dot_normal_bg)
                    }
                    navDots.getOrNull(position)?.let {
                        (it as? ImageView)?.setImageResource(R.drawable.smart_notify_nav_dot_selected_bg)
                    }

                }
            })
        }
        // Starts the first load with true, the same argument used after a delete.
        viewModel.requestData(true)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.resultLiveData.observe(viewLifecycleOwner, SmartNotifyResultObserver(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sn_city_tv_add_city,
            R.id.sn_empty_tv_add_city -> {
                // With 7 cities the city dialog opens, and with 8 or more the tips dialog opens
                // instead.
                if (cityList.size < 8) {
                    selectCityDialog.show(childFragmentManager, StringDecoder.decode(""))
                } else {
                    cityTipsDialog.show(childFragmentManager, StringDecoder.decode(""))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.smart_notify_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here because onViewCreated runs before onActivityCreated and before any page is
        // bound.
        viewModel = RequestBuilderFactory.obtainViewModel(this, SmartNotifyViewModel::class.java)
    }
}
