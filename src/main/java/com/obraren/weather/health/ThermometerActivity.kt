/*
 * Shows a thermometer screen for one city. The city code and district name come from route extras
 * or, when null or empty, from stored settings. onCreate fits the action bar below the status bar,
 * labels the location and subscribes to the view model's weather LiveData, then starts the first
 * load. loadThermometerData sends a weather request whose callback is built around that view
 * model, and pull-to-refresh repeats it. Each real-time weather result that reaches the LiveData
 * is drawn into the thermometer view.
 */
package com.obraren.weather.health

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.obraren.common.view.CommonActionBar
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.R
import com.obraren.weather.health.model.ThermometerViewModel
import com.obraren.weather.health.view.ThermometerView2
import com.obraren.weather.model.bean.CityInfoBean

import kotlin.jvm.JvmField

import unnamed.SharedPrefsStore
import unnamed.StringDecoder
import unnamed.ThermometerResponseCallback
import unnamed.StatsTracker
import unnamed.WeatherApi
import unnamed.WeatherApiClient
import unnamed.WeatherClientCallback

@Route(
    path = "/health/ThermometerActivity"
)
class ThermometerActivity : BaseLoadingActivity() {

    companion object {
        @JvmField
        val initialFlag = 0
    }

    /**
     * Filled from route extras; null or empty values are replaced in onCreate by a stored setting.
     */
    @Autowired
    @JvmField
    var cityCode: String? = null

    @Autowired
    @JvmField
    var districtName: String? = null
    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ThermometerViewModel
    lateinit var actionBar: CommonActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thermometer)

        // TextUtils.isEmpty is true for null too, so each fallback runs for both cases.
        if (cityCode == null || TextUtils.isEmpty(cityCode)) {
            cityCode = SharedPrefsStore.getStringSetting(this)
        }

        if (districtName == null || TextUtils.isEmpty(districtName)) {
            districtName = SharedPrefsStore.getUserString(this)
        }

        viewModel = StatsTracker.getViewModel(this, ThermometerViewModel::class.java)

        actionBar = findViewById(R.id.actionbar)
        val title: TextView = findViewById(R.id.title)
        val backButton: ImageView = findViewById(R.id.back_button)
        var statusBarHeight = BarUtils.getStatusBarHeight()
        val params: ViewGroup.LayoutParams = actionBar.layoutParams
        // The bar grows by the status bar height and pushes its content down by the same amount.
        // For example, a 56px bar under a 24px status bar becomes 80px tall with 24px top padding.
        params.height += statusBarHeight
        actionBar.setPadding(0, statusBarHeight, 0, 0)
        actionBar.layoutParams = params;
        title.text = StringDecoder.decode("")
        title.setTextColor(Color.WHITE)
        backButton.visibility = View.VISIBLE
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setTitleColor(StringDecoder.decode(""))
        backButton.setPadding(0, 0, 0, 0)
        backButton.setImageResource(R.drawable.ic_arrow_black)
        val backParams = backButton.layoutParams as RelativeLayout.LayoutParams
        // Raw ints in LayoutParams are pixels, so these margins do not scale with screen density.
        backParams.leftMargin = 20
        backParams.bottomMargin = 10
        backButton.layoutParams = backParams;
        //设置actionBar的背景
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        //设置点击返回按钮的回调
        actionBar.setBackButtonOnClickListener(View.OnClickListener {
            finish()
        });

        // A label stored under the district name is appended after a space when present, otherwise
        // the district name is shown alone.
        val userType = SharedPrefsStore.getStringFromOtherPrefs(this, districtName)
        if (!TextUtils.isEmpty(userType)) {
            findViewById<TextView>(R.id.tv_location).setText(districtName + " " + userType);
        } else {
            findViewById<TextView>(R.id.tv_location).setText(districtName);
        }

        // Registered before the first load, so results set on the view model reach this observer
        // while the activity is active.
        viewModel.generalWeatherLiveData.observe(
            this
        ) { listWeatherData ->
            // 等待渲染结束
            findViewById<View>(R.id.loading_cirecle_view).post {
                hideLoadingDialog()

                val thermometerView2 = findViewById<ThermometerView2>(R.id.thermometer_view)
                // 获取温度数据 segments
                val segments = listWeatherData?.realTimeWeather
                // A null result or missing real-time block leaves the thermometer unchanged,
                // though the loading dialog is already hidden.
                if (segments == null) {
                    return@post
                }
                val rise = segments.temperature
                thermometerView2.setValueAndStartAnim(rise)
                thermometerView2.setWeatherText(segments.humidity, segments.pressure, segments.ultravioletDesc)
            }
        }

        loadThermometerData()

        // 下拉刷新监听
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(OnRefreshListener {
            // Each pull sends a new request with the same city code and district.
            loadThermometerData()
        })
    }

    fun loadThermometerData() {
        val cityInfoBean = CityInfoBean()
        cityInfoBean.citycode = cityCode
        cityInfoBean.districtcn = districtName
        cityInfoBean.lat = ""
        cityInfoBean.lng = ""

        // 加载城市天气数据
        val client = WeatherApiClient.getInstance()
        // The callback is built around the view model that the observer in onCreate watches.
        val callback = ThermometerResponseCallback(viewModel)
        // Only the city code and two empty coordinate strings are passed to the request.
        WeatherApi.getInstance().getGeneralWeather(
            cityInfoBean.citycode,
            cityInfoBean.lat,
            cityInfoBean.lng,
            WeatherClientCallback(client, callback)
        )
        // The flag defaults to true when unset and is reapplied to the view on every load,
        // including each refresh.
        val b = getSharedPreferences(SharedPrefsStore.appPrefsFile, Context.MODE_PRIVATE)
            .getBoolean(SharedPrefsStore.reservedKey15, true)
        val thermometerView2 = findViewById<ThermometerView2>(R.id.thermometer_view)
        thermometerView2.hideBottomTitle(b)
    }
}
