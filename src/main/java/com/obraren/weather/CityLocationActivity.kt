/*
 * Shows a city on an AMap map together with weather data held in CityLocationViewModel. onCreate
 * fills a blank city code or name from stored preferences, configures the map, creates any missing
 * LiveData in the view model and attaches observers, and only then starts the location query and
 * weather requests. A tap on the map moves a single marker and starts a reverse geocode;
 * onRegeocodeSearched then queries the city repository with the district and retitles the action
 * bar. The MapView's lifecycle is forwarded in onCreate, onSaveInstanceState and onDestroy, and
 * the animator and overlay are released when the activity is destroyed.
 */
package com.obraren.weather

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.bumptech.glide.Glide
import com.obraren.common.view.CommonActionBar
import com.obraren.location.LocationModel
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.view.CurveChartView
import com.obraren.weather.view.ProgressView
import com.obraren.weather.viewmodel.CityLocationViewModel
import java.lang.ref.WeakReference
import unnamed.AdLogFormatter
import unnamed.AppContextHolder2
import unnamed.AppHelper
import unnamed.BackButtonListener
import unnamed.CitiesObserver
import unnamed.CityLocationCameraListener
import unnamed.CityLocationProgressListener
import unnamed.CityQueryCallback
import unnamed.CityRepository
import unnamed.Constants
import unnamed.CurveDataObserver
import unnamed.EventTracker2
import unnamed.LocationClickListener
import unnamed.LocationHelper
import unnamed.LocationQueryCallback
import unnamed.RadarImagesObserver
import unnamed.RealTimeWeatherObserver
import unnamed.RealTimeWeatherProcessor
import unnamed.ResponseCallbackWrapper
import unnamed.SharedPrefsStore
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.WeatherApi
import unnamed.WeatherApiClient
import unnamed.getViewModel

@Route(path = "/city/CityLocationActivity")
class CityLocationActivity : BaseLoadingActivity(), AMap.OnMyLocationChangeListener, AMap.OnMapClickListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Read from mapView once in onCreate; while it is null, every safe call on it below does
     * nothing.
     */
    private var map: AMap? = null
    var geocodeSearch: GeocodeSearch? = null
    /**
     * Holds the last position reported by onMyLocationChange, replaced on each report.
     */
    private var currentLatLng: LatLng? = null
    var animator: ValueAnimator? = null
    private var mode = DEFAULT_FLAG
    /**
     * At most one tap marker exists, because onMapClick removes the previous one before adding the
     * next.
     */
    private var marker: Marker? = null
    private var groundOverlay: GroundOverlay? = null
    var mapView: MapView? = null
    private var actionBar: CommonActionBar? = null
    private var titleView: TextView? = null
    var curveChart: CurveChartView? = null

    /**
     * Assigned first thing in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel : CityLocationViewModel

    /**
     * Set by the generated injector from the launch extras; onCreate substitutes the stored value
     * when it is null or empty.
     */
    @Autowired
    @JvmField
    var cityName: String? = null

    @Autowired
    @JvmField
    var cityCode: String? = null

    /**
     * Shown in titleView as given; a null value leaves that view's text empty.
     */
    @Autowired
    @JvmField
    var titleText: String? = null

    private val selfRef: WeakReference<CityLocationActivity>? = WeakReference(this)

    private var isFirstLoad = true

    /**
     * All three callbacks are empty, so the location request made in onCreate has no effect on
     * this screen through this object.
     */
    class EmptyLocationCallback : LocationHelper.LocationCallback {
        override fun onPermissionRequired() {}

        override fun onLocationSuccess(model: LocationModel?) {}

        override fun onLocationError(error: String?) {}
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_citylocation)

        viewModel = getViewModel(CityLocationViewModel::class.java)

        // TextUtils.isEmpty already treats null as empty, so the condition means null or "".
        if (cityCode == null || TextUtils.isEmpty(cityCode)) {
            cityCode = SharedPrefsStore.getStringSetting(this)
        }

        if (cityName == null || TextUtils.isEmpty(cityName)) {
            cityName = SharedPrefsStore.getUserString(this)
        }

        LocationHelper.getInstance().requestLocation(EmptyLocationCallback())

        // 标题
        actionBar = findViewById(R.id.actionbar)
        actionBar?.applyStatusBarPadding()
        // A non-empty stored string for this city name is appended after one space; for example,
        // name A and stored value B give the title "A B".
        val temp = SharedPrefsStore.getStringFromOtherPrefs(this, cityName)
        if (!TextUtils.isEmpty(temp)) {
            actionBar?.title = cityName +" "+ temp
        } else {
            actionBar?.title = cityName
        }
        actionBar?.setUnderLineVisibility(View.GONE)

        actionBar?.setBackButtonOnClickListener(BackButtonListener(this));

        curveChart = findViewById(R.id.curveChartView)

        titleView = findViewById(R.id.text_title)

        val progressView = findViewById<ProgressView>(R.id.progressview)
        progressView?.setCurrenTime(System.currentTimeMillis())

        // The cast throws ClassCastException if R.id.map is not a MapView.
        mapView = findViewById<View>(R.id.map) as MapView
        // The MapView must get onCreate with the saved state before its map is read on the next
        // lines.
        mapView?.onCreate(savedInstanceState)

        if (map == null) {
            map = mapView?.map
        }

        // The style is assigned here and again after its icon and circle are configured, so the
        // map ends up holding the fully configured style.
        val locationStyle = MyLocationStyle()
        map?.myLocationStyle = locationStyle
        map?.isMyLocationEnabled = (true)
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        map?.uiSettings?.isMyLocationButtonEnabled = false
        map?.uiSettings?.isScaleControlsEnabled = false

        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point))
        // A zero-alpha stroke and fill with zero stroke width hide the accuracy circle, leaving
        // only the icon.
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        locationStyle.strokeWidth(0f)
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        map?.myLocationStyle = locationStyle
        map?.setOnMapClickListener(this)
        map?.uiSettings?.isZoomControlsEnabled = false // 缩放控件
        map?.uiSettings?.isRotateGesturesEnabled = false //旋转手势
        map?.uiSettings?.isTiltGesturesEnabled = false //倾斜手势
        // Each update lands in onMyLocationChange, which stores it in currentLatLng.
        map?.setOnMyLocationChangeListener(this)


        map?.setOnCameraChangeListener(CityLocationCameraListener(this))

        // Each LiveData is created only when the view model has none, so an existing instance
        // keeps its value; each observer is bound to this activity's lifecycle.
        if (viewModel.location == null) {
            viewModel.location = MutableLiveData()
        }
        viewModel.location?.observe(this, CurveDataObserver(this));

        if (viewModel.realTimeWeather == null) {
            viewModel.realTimeWeather = MutableLiveData()
        }
        viewModel.realTimeWeather?.observe(this, RealTimeWeatherObserver(this));

        if (viewModel.cities == null) {
            viewModel.cities = MutableLiveData()
        }
        viewModel.cities?.observe(this, CitiesObserver(this));

        if (viewModel.radarImages == null) {
            viewModel.radarImages = MutableLiveData()
        }
        viewModel.radarImages?.observe(this, RadarImagesObserver(this));

        // The request carries the city code, two empty parameters and one decoded value; its
        // response goes to a LocationQueryCallback on the view model, wrapped together with the
        // API client.
        val areaId = cityCode
        val isNeedRequestLocation = StringDecoder.decode("")
        val apiClient = WeatherApiClient.getInstance()
        val locationQueryCallback = LocationQueryCallback(viewModel)
        val weatherApi = WeatherApi.getInstance()
        val wrappedCallback = ResponseCallbackWrapper(apiClient, locationQueryCallback)
        val request = AppHelper.createRequest(StatsTracker.buildUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), areaId)
        request.addParam(StringDecoder.decode(""), "")
        request.addParam(StringDecoder.decode(""), "")
        request.addParam(StringDecoder.decode(""), isNeedRequestLocation)
        request.execute(wrappedCallback)

        // Both extra arguments are empty strings here, as they are in the real-time weather call
        // below.
        viewModel.queryCityLocation(cityCode, "", "")

        // The result goes to a RealTimeWeatherProcessor built on the same view model.
        WeatherApiClient.getInstance().fetchRealTimeWeather(cityCode, "", "", RealTimeWeatherProcessor(viewModel))
        titleView?.text = titleText

        progressView?.setButtonOnclick(CityLocationProgressListener(this))

        val window = findViewById<LinearLayout>(R.id.ll_location)
        window?.setOnClickListener(LocationClickListener(this))

        EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), Constants.currentCity)
    }

    /**
     * cancel runs before removeAllListeners, so any registered listeners still receive the cancel
     * and end callbacks; the MapView is destroyed last.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (animator != null) {
            animator!!.cancel()
            animator!!.removeAllListeners()
        }
        if (groundOverlay != null) {
            groundOverlay!!.destroy()
        }
        mapView?.onDestroy()
    }

    /**
     * Logs the tapped coordinates, replaces the marker, and starts an asynchronous reverse geocode
     * whose answer arrives in onRegeocodeSearched.
     */
    override fun onMapClick(latLng: LatLng) {
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + latLng.latitude.toString() + StringDecoder.decode("") + latLng.longitude)
        if (marker != null) {
            marker!!.remove()
        }
        marker = map?.addMarker(MarkerOptions().position(latLng))
        // Created on the first tap and reused for every later one.
        if (geocodeSearch == null) {
            geocodeSearch = GeocodeSearch(this)
        }

        geocodeSearch?.setOnGeocodeSearchListener(this)
        val query = RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 1000.0f, StringDecoder.decode("")) // 第一个参数表示一个Latlng(经纬度)，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch?.getFromLocationAsyn(query)
    }

    override fun onMyLocationChange(location: Location) {
        val latitude = location.latitude
        val longitude = location.longitude
        currentLatLng = LatLng(latitude, longitude)
    }


    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {}
    override fun deactivate() {}
    /**
     * Left empty; the shown code only starts reverse geocodes, from onMapClick.
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {}
    /**
     * Turns a reverse-geocode answer into a city lookup and a new title, but only when the call
     * succeeded and returned a district.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, i: Int) {
        // 离线或服务出错时没有地址
        if (i != AMapException.CODE_AMAP_SUCCESS) return
        // A null result or null address ends here with nothing changed.
        val addressComponent = result?.regeocodeAddress ?: return
        val province = addressComponent.province // 省
        val city = addressComponent.city // 市
        val district = addressComponent.district // 区
        val township = addressComponent.township // 乡镇
        val formatAddress = addressComponent.formatAddress // 完整地址

        // An empty district becomes null, so a tap where the service returns no district changes
        // neither the query nor the title.
        var cityTemp: String? = district
        if (TextUtils.isEmpty(district)) {
            cityTemp = null
        }
        if (cityTemp != null) {
            val holder: AppContextHolder2.Holder? = null
            val repository = CityRepository.getInstance(AppContextHolder2.Holder.INSTANCE.context)
            // The district is encoded and formatted into a one-element array, which is the only
            // argument list passed to queryCitiesByArgs; the matches are delivered through
            // CityQueryCallback to the view model.
            val cities: Array<String> = arrayOf(
                    AdLogFormatter.format("" , AdLogFormatter.encode(cityTemp))
                )
            repository.queryCitiesByArgs(cities, CityQueryCallback(viewModel))

            // District and township are joined by two spaces, so district X with township Y gives
            // "X  Y".
            actionBar?.title = "$district  $township"
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView gets the same bundle that onCreate later hands back to it, so it can restore
        // its own state.
        mapView?.onSaveInstanceState(outState)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Glide's memory cache is cleared on every trim level, not only on the most severe ones.
        Glide.get(this).clearMemory()
    }

    companion object {
        /**
         * Starting value of mode.
         */
        const val DEFAULT_FLAG = 0
    }
}
