/*
 * Shows a three-day clothing guide in tabs and a pager, with a load-more feed of articles below.
 * onCreate gets the WearClothViewModel and observes a shared city LiveData until onDestroy removes
 * the observer. lazyFetchData binds the tabs, pager, list and back button, attaches observers to
 * the view model's two LiveData, then requests forecasts for the stored city code and the first
 * news page. Swiping the pager selects the matching tab with its callback, which runs onTabSelect
 * to refresh the tip. The forecasts field that updateTip reads is never assigned in this class.
 */
package com.obraren.weather.health

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding2.view.RxView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xm.ark.adcore.ad.view.RoundImageView
import com.obraren.database.bean.CityInfo
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.tools.view.textview.MediumTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.health.bean.InfoFlow
import com.obraren.weather.health.bean.WearClothBean
import com.obraren.weather.health.model.WearClothViewModel
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.smartnotify.tab.SegmentTabLayout
import com.obraren.weather.smartnotify.tab.TitleBean
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppContextHolder
import unnamed.ClothFragmentNavigator
import unnamed.CityObserver
import unnamed.formatDate
import unnamed.FlowClickConsumer
import unnamed.HealthClothConsumer
import unnamed.HealthWearClothObserver
import unnamed.IntEventListener
import unnamed.LiveDataStore
import unnamed.LocationInfo
import unnamed.RefreshListener
import unnamed.SharedPrefsStore
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.WearClothLiveDataObserver
import java.util.concurrent.TimeUnit

/*
穿衣指南 fragment
 */
@Route(path = "/health/HealthWearClothFragment")
class HealthWearClothFragment : LayoutBaseFragment(), IntEventListener {

    /**
     * Set by the hosting activity so that the activity finishes; nothing in this class invokes it.
     */
    var finishCallback: (() -> Unit)? = null

    private lateinit var viewModel: WearClothViewModel
    /**
     * Read once at construction. Because property initializers run in order, locationInfo below
     * can use it. If it is null, String?.plus makes the first argument start with the text "null".
     */
    val cityName: String? = SharedPrefsStore.getUserString(AppContextHolder.Holder.INSTANCE.context)
    var locationInfo: LocationInfo = LocationInfo(
            cityName + SharedPrefsStore.getStringFromOtherPrefs(AppContextHolder.Holder.INSTANCE.context, cityName),
            SharedPrefsStore.getStringSetting(AppContextHolder.Holder.INSTANCE.context))
    /**
     * The cast checks only the MutableLiveData class; the CityInfo type argument is not verified
     * at runtime.
     */
    private val cityLiveData: MutableLiveData<CityInfo> = LiveDataStore.Holder.INSTANCE.getLiveData(StringDecoder.decode("")) as MutableLiveData<CityInfo>
    var currentTab = 0

    /**
     * Held as a field so that onDestroy removes the same instance onCreate registered with
     * observeForever.
     */
    private val cityObserver: Observer<CityInfo> = CityObserver(this)

    /**
     * Per-day forecasts, indexed the same way as the tabs; updateTip does nothing while this is
     * null or too short.
     */
    var forecasts: List<Forecast15DayBean>? = null

    @SuppressLint("SetTextI18n")
    override fun lazyFetchData() {

        view?.findViewById<SegmentTabLayout>(R.id.health_tabs)?.let{
            // The tab data comes from titleBeans, which has three entries: today, tomorrow and the
            // day after.
            it.setTabData(titleBeans.toMutableList())
            it.setOnTabSelectListener(this)
        }

        view?.findViewById<ViewPager2>(R.id.health_viewpager2)?.let{
            it.adapter = weatherAdapter
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    // Selecting the tab with its callback makes a swipe run onTabSelect, so the
                    // tip follows the visible page.
                    view?.findViewById<SegmentTabLayout>(R.id.health_tabs)!!.setCurrentTabWithCallback(position)
                }
            })
        }

        view?.findViewById<SmartRefreshLayout>(R.id.health_wear_cloth_refresh_layout)?.let{
            // Only load-more is enabled and pull-to-refresh is off; RefreshListener receives each
            // load-more request.
            it.setEnableLoadMore(true)
            it.setEnableRefresh(false)
            it.setOnLoadMoreListener(RefreshListener(this))
        }
        view?.findViewById<RecyclerView>(R.id.health_wear_cloth_refresh_recycle)?.let{
            it.adapter = wearClothAdapter
            // A single-column vertical staggered grid lays out as a plain vertical list.
            it.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        }

        view?.findViewById<ImageView>(R.id.tbi_back)?.let {
            // throttleFirst passes only the first click in each two-second window, so rapid taps
            // reach HealthClothConsumer once.
            RxView.clicks(it)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(HealthClothConsumer(this))
        }

        // Both observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // even if the fragment lives on.
        viewModel.wearClothLiveData.observe(viewLifecycleOwner, WearClothLiveDataObserver(this))
        viewModel.forecastLiveData.observe(viewLifecycleOwner, HealthWearClothObserver(this))
        viewModel.getWeatherInfoByCityCode(locationInfo.cityCode)
        // The news load is given null here, unlike the load-more path handled by RefreshListener.
        viewModel.loadWearClothNews(null)
    }

    override fun onTabSelect(position: Int) {
        currentTab = position
        updateTip(position)
        // The pager moves to the tab layout's own currentTab, not directly to position.
        view?.findViewById<ViewPager2>(R.id.health_viewpager2)!!.setCurrentItem(view?.findViewById<SegmentTabLayout>(R.id.health_tabs)!!.currentTab)
    }

    override fun onTabReselect(position: Int) {
        // no ops
    }

    override fun getLayoutId(): Int {
        return R.layout.healthy_wear_cloth_fragment
    }

    @SuppressLint("SetTextI18n")
    public fun updateTip(index: Int) {
        // Builds the middle tip as title, separator, description, separator and a tip picked by
        // dressing index. It does nothing when forecasts is null, when there is no entry at index,
        // or when the view is gone.
        forecasts?.getOrNull(index)?.let { item ->
            view?.findViewById<TextView>(R.id.health_middle_tip)?.let {
                val title = titleBeans.getOrNull(index)?.title ?: StringDecoder.decode("")
                val desc = item.dressing?.desc ?: StringDecoder.decode("")
                // A missing or non-numeric index becomes 0. So "abc" falls into the 0–3 group, "5"
                // into the 4–5 group, and "7" or "-1" into the else branch.
                val tag = item.dressing?.index?.toIntOrNull() ?: 0
                val tip = when(tag){
                    0, 1, 2, 3 -> {
                        StringDecoder.decode("")
                    }
                    4, 5 -> {
                        StringDecoder.decode("")
                    }
                    else -> {
                        StringDecoder.decode("")
                    }
                }
                // 拼接结果未被使用
                StringBuilder().append("").append(title).append("").append(desc)
                it.text = StringBuilder().append(title).append(StringDecoder.decode("")).append(desc).append(StringDecoder.decode("")).append(tip).toString()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //配置ViewModel
        viewModel = StatsTracker.getViewModel(this, WearClothViewModel::class.java)
        // Any stored city is replaced with null, so the first value cityObserver receives on
        // registering is null rather than an earlier city.
        cityLiveData.value = null
        cityLiveData.observeForever(cityObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with observeForever in onCreate, which has no lifecycle; without this the shared
        // LiveData would keep this fragment reachable after destruction.
        cityLiveData.removeObserver(cityObserver)
    }

    /**
     * Adds 0, 86400000 and 172800000 ms (zero, one and two days) to the current time. The list is
     * built once at construction, so the dates do not roll over while the fragment lives.
     */
    private val titleBeans = arrayOf(
            TitleBean(StringDecoder.decode(""), formatDate(System.currentTimeMillis(), StringDecoder.decode(""))),
            TitleBean(StringDecoder.decode(""), formatDate(System.currentTimeMillis() + 86400000, StringDecoder.decode(""))),
            TitleBean(StringDecoder.decode(""), formatDate(System.currentTimeMillis() + 172800000, StringDecoder.decode("")))
    )
    var wearClothBean: WearClothBean? = null

    /**
     * Pager adapter with one page per forecast day, showing city name, min/max temperatures, a
     * clothing image and the dressing text.
     */
    val weatherAdapter = object : BaseRecycleViewAdapter<Forecast15DayBean>() {
        override fun onCreateItemViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_health_wear_cloth_layout,viewGroup, false)
            return DialogHelper.ViewHolder(view)
        }

        override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
            // A position past the item list binds nothing and leaves the recycled view unchanged.
            val item = items.getOrNull(position) ?: return
            holder.itemView.findViewById<TextView>(R.id.ihwcl_tv_city_name).text = locationInfo.cityName
            // Taps on the city name go to ClothFragmentNavigator.INSTANCE, at most once per two
            // seconds.
            RxView.clicks(holder.itemView.findViewById<TextView>(R.id.ihwcl_tv_city_name))
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ClothFragmentNavigator.INSTANCE)
            holder.itemView.findViewById<MediumTextView>(R.id.ihwcl_temperature).text = String.format(StringDecoder.decode(""), item.temperature.min, item.temperature.max)

            holder.itemView.findViewById<ImageView>(R.id.ihwcl_wear_cloth).setImageResource(
                    when(item.dressing?.index?.toIntOrNull() ?: 0){
                        0, 1, 2, 3 -> {
                            R.drawable.health_wear_short_sleeve
                        }
                        4, 5 -> {
                            R.drawable.health_wear_long_sleeve
                        }
                        else -> {
                            R.drawable.health_wear_jacket
                        }
                    })

            holder.itemView.findViewById<MediumTextView>(R.id.ihwcl_temperature_tip).text = item.dressing?.desc
        }

        override fun resolveItemId(position: Int): Long {
            // Item ids equal positions, so an id identifies a slot rather than a particular
            // forecast.
            return position.toLong()
        }
    }

    /**
     * Feed adapter created with a null initial list. Each row shows the article title and the
     * first image, and hands clicks to FlowClickConsumer for that item.
     */
    val wearClothAdapter = object : BaseQuickAdapter<InfoFlow, BaseViewHolder>(R.layout.item_health_wear_cloth_layout_tip, null){
        override fun convert(holder: BaseViewHolder, item: InfoFlow) {
            holder.itemView.findViewById<TextView>(R.id.ihwclt_wear_cloth_tip).text = item.title
            // With a null or empty image list no load starts, and the image view keeps whatever it
            // already showed.
            item.imageList?.getOrNull(0)?.let {
                Glide.with(AppContextHolder.Holder.INSTANCE.context)
                        .load(it).centerCrop().into(holder.itemView.findViewById<RoundImageView>(R.id.ihwclt_wear_cloth))
            }
            // The whole row is the click target, throttled to one click per two seconds.
            RxView.clicks(holder.itemView)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FlowClickConsumer(item))
        }
    }
}
