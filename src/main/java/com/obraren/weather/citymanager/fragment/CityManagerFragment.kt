/*
 * Runs the city manager screen. It wires the action bar, city list, search, add and edit buttons,
 * then binds a fragment-scoped CityManagerViewModel whose city, update and search LiveData are
 * handled by observer objects. Editing is a two-step mode switched by the edit and finish buttons;
 * on finish, remind flags and list positions are written back through the view model and stored
 * settings. Locating goes through checkLocationPermission, which either sends the user to system
 * settings (handled in onActivityResult) or calls requestLocation, whose callback drives a loading
 * dialog, a retry dialog and posting the located ad code. EventBus registration lasts from
 * onCreate to onDestroy.
 */
package com.obraren.weather.citymanager.fragment

import android.animation.ObjectAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.jakewharton.rxbinding2.view.RxView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.xm.ark.base.common.ad.SceneAdPath
import com.obraren.common.view.CommonActionBar
import com.obraren.database.bean.CityInfo
import com.obraren.location.LocationModel
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.R
import com.obraren.weather.citymanager.adapter.CityManagerAdapter
import com.obraren.weather.citymanager.adapter.DefaultItemTouchHelperCallback
import com.obraren.weather.citymanager.view.ClassifyItemDecoration
import com.obraren.weather.viewmodel.CityManagerViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AddCityClickHandler
import unnamed.AlertDialog2
import unnamed.AppContextHolder2
import unnamed.Callback2
import unnamed.CityClickListener
import unnamed.CityDeleteEvent
import unnamed.CityItemClickListener
import unnamed.CityListObserver5
import unnamed.CityManagerClickListener2
import unnamed.CityManagerListObserver2
import unnamed.CityRefreshObserver
import unnamed.Constants
import unnamed.EventTracker2
import unnamed.KeyValueStore
import unnamed.LiveDataBus
import unnamed.LiveDataStore
import unnamed.LocationAskDialog
import unnamed.LocationBusObserver
import unnamed.LocationDelayTask
import unnamed.LocationHelper
import unnamed.LocationLoadingDialog
import unnamed.LoadingTimeoutListener
import com.xm.ark.support.functions.widget.Logger as Logger3
import unnamed.MenuIconClickListener
import unnamed.BackClickListener
import unnamed.DragListener
import unnamed.RetryLocationListener
import unnamed.SharedPrefsStore
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UpdateResultObserver
import unnamed.WeatherRouteAction

@Route(path = "/weather/citymanager/fragment/CityManagerFragment")
class CityManagerFragment : LayoutBaseFragment(), View.OnClickListener {
    /**
     * The adapter is built with this fragment as its click and remind handler, so it already
     * exists when lazyFetchData attaches it to the RecyclerView.
     */
    val adapter = CityManagerAdapter().apply {
        itemClickListener = CityClickListener(this@CityManagerFragment)
        remindListener = CityItemClickListener(this@CityManagerFragment)
    }
    /**
     * This request code links the settings screen launched in checkLocationPermission to the check
     * in onActivityResult.
     */
    val LOCATION_REQUEST_CODE = 102
    var viewModel: CityManagerViewModel? = null
    var cityList: List<CityInfo>? = null
    /**
     * Assigned only inside requestLocation while needsLocation is true, so dismissLoading requires
     * at least one such call to have happened first.
     */
    lateinit var loadingDialog: LocationLoadingDialog
    /**
     * Gates creation of a new loading dialog: it is cleared after a dialog is shown and set back
     * to true before a retry dialog or after returning from settings.
     */
    var needsLocation = true
    /**
     * Compared against 1 in both failure callbacks: below 1, a retry dialog is offered; otherwise
     * only a toast is shown.
     */
    var retryCount = 0
    /**
     * Invoked only after a non-empty ad code has been posted in saveCityByAdCode.
     */
    var completionCallback: Callback2<Unit>? = null
    var loadAddCity = false
    /**
     * When true at finish, each city's position is written back and the flag is cleared.
     */
    var cityListChanged = false
    /**
     * Read by the ad listeners when they report a show.
     */
    var adPath: SceneAdPath? = null
    var animator: ObjectAnimator? = null

    companion object {
        const val JUMP_FROM_MINE_FRAGMENT = 0

        /**
         * JvmStatic lets Java code call this as a plain static method.
         */
        @JvmStatic
        fun dismissLoading(fragment: CityManagerFragment) {
            fragment.loadingDialog.dismiss()
        }
    }

    /**
     * Runs on the main thread for each CityDeleteEvent and reloads cities through the view model;
     * the event's content, even null, is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteCityData(event: CityDeleteEvent?) {
        viewModel?.loadCities()
    }

    override fun lazyFetchData() {

        // The ad path is created first, so any ad listener reporting a show can read it.
        adPath = SceneAdPath(StringDecoder.decode(""), StringDecoder.decode(""))
        // The whole action bar setup is skipped when the view has no CommonActionBar with this id.
        val commonActionBar: CommonActionBar? = view?.findViewById<View>(R.id.actionbar) as? CommonActionBar
        commonActionBar?.let {
            it.applyStatusBarPadding()
            commonActionBar.setTitle(StringDecoder.decode(""))
            commonActionBar.setUnderLineVisibility(View.GONE)
            commonActionBar.setBackButtonOnClickListener(BackClickListener(this))
            // Any exception while loading the icon, or a missing application, yields a null
            // drawable, which is still passed to addMenuIcon.
            val drawable: Drawable? = try {
                val application: Application? = AppContextHolder2.Holder.INSTANCE.application
                if (application != null) {
                    ContextCompat.getDrawable(application, R.drawable.icon_citymanager_update)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            commonActionBar.addMenuIcon(drawable,
                MenuIconClickListener(this))
        }

        view?.findViewById<LinearLayout>(R.id.bg_ic_search)?.setOnClickListener(this)
        // The list is set up as vertical with category dividers; focus in touch mode is turned off
        // before the adapter is attached.
        val recyclerView: RecyclerView? = view?.findViewById(R.id.rv_city)
        recyclerView?.let {
            val layoutManager = LinearLayoutManager(it.context)
            layoutManager.orientation = RecyclerView.VERTICAL
            it.layoutManager = layoutManager
            it.addItemDecoration(ClassifyItemDecoration()) // 添加分类间隔样式
            it.isFocusableInTouchMode = false
            it.adapter = adapter
        }
        view?.findViewById<TextView>(R.id.tv_edit_city)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv_add_city)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv_finish)?.setOnClickListener(this)
        // This lookup is force-unwrapped, so the layout must contain tv_LocationPermission.
        view?.findViewById<LinearLayout>(R.id.tv_LocationPermission)!!.setOnClickListener(
            CityManagerClickListener2(
                this
            )
        )
        // The permission banner and its tracking event appear only when the permission check
        // fails.
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            view?.findViewById<LinearLayout>(R.id.tv_LocationPermission)!!.visibility = View.GONE
        } else {
            view?.findViewById<LinearLayout>(R.id.tv_LocationPermission)!!.visibility = View.VISIBLE
            EventTracker2.track(
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
        // Throws if the fragment is detached, because the view model factory needs the activity's
        // Application.
        val activity = activity ?: throw Exception(StringDecoder.decode(""))
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
        // Scoped to this fragment's viewModelStore, so the view model lives with the fragment
        // rather than with the activity.
        val cityManagerViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(CityManagerViewModel::class.java)
        // Each LiveData is created only when the view model lacks one, so a retained view model
        // keeps its data and just gains a new observer.
        cityManagerViewModel.cityList?: run {
            cityManagerViewModel.cityList = MutableLiveData()
        }
        cityManagerViewModel.cityList!!.observe(this, CityListObserver5(this, cityManagerViewModel))
        cityManagerViewModel.updateResult?: run {
            cityManagerViewModel.updateResult = MutableLiveData()
        }
        cityManagerViewModel.updateResult!!.observe(this, UpdateResultObserver(cityManagerViewModel))
        cityManagerViewModel.searchResult?: run {
            cityManagerViewModel.searchResult = MutableLiveData()
        }
        cityManagerViewModel.searchResult!!.observe(this, CityManagerListObserver2(this))
        viewModel = cityManagerViewModel
        // The load is started after all three observers are attached, so its results reach them.
        viewModel!!.loadCities()



        // Both subscriptions use this fragment as lifecycle owner, so they stop with it.
        LiveDataStore.Holder.INSTANCE.getLiveData(StringDecoder.decode("")).observe(this,CityRefreshObserver(this))
        LiveDataBus.observeString(StringDecoder.decode(""), this,LocationBusObserver(this))

        // Drag reordering is attached to the same list, with DragListener receiving the callbacks.
        val callback: ItemTouchHelper.Callback = DefaultItemTouchHelperCallback(DragListener(this))
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(view?.findViewById<RecyclerView>(R.id.rv_city))

        // throttleFirst passes the first click and drops any others for 2 seconds; for example,
        // taps at 0 s, 1 s and 2.5 s emit at 0 s and 2.5 s.
        view?.findViewById<LinearLayout>(R.id.bg_ic_search)?.let { clickView ->
            RxView.clicks(clickView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WeatherRouteAction.INSTANCE)
        }
        view?.findViewById<TextView>(R.id.tv_add_city)?.let { clickView ->
            RxView.clicks(clickView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddCityClickHandler)
        }

        EventTracker2.track(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""),
            Constants.TRACK_SOURCE
        )
    }

    override fun getLayoutId(): Int =
        R.layout.activity_citysmanager

    /**
     * At most one loading dialog is created per attempt; after that, location is requested and the
     * callbacks below decide between a retry dialog, a toast or saving the result.
     */
    fun requestLocation() {
        if (needsLocation) {
            loadingDialog = LocationLoadingDialog(requireActivity()).apply {
                timeoutListener = LoadingTimeoutListener(this@CityManagerFragment)
                show()
            }
            needsLocation = false
        }

        // throws if the fragment is no longer attached
        requireActivity()
        LocationHelper.getInstance().requestLocation(object : LocationHelper.LocationCallback {
            override fun onPermissionRequired() {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
                dismissLoading(this@CityManagerFragment)
                // Resetting needsLocation lets the retry started through RetryLocationListener
                // open a fresh loading dialog.
                if (retryCount < 1) {
                    needsLocation = true
                    RetryLocationListener(this@CityManagerFragment).let { listener ->
                        AlertDialog2(requireActivity()).apply {
                            setListener(listener)
                            show()
                        }
                    }
                } else {
                    dismissLoading(this@CityManagerFragment)
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }

            override fun onLocationSuccess(locationModel: LocationModel) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(locationModel))
                val successText = StringDecoder.decode("")
               // On success, the dialog text changes and LocationDelayTask runs 1500 ms later,
               // while the ad code is saved immediately.
               loadingDialog.locationTextView.setText(successText)
                ThreadHelper.postDelayedOnMain(
                    LocationDelayTask(this@CityManagerFragment),
                    1500L
                )
                saveCityByAdCode(locationModel.adCode)
            }

            override fun onLocationError(errorInfo: String) {
                dismissLoading(this@CityManagerFragment)
                if (retryCount < 1) {
                    needsLocation = true
                    RetryLocationListener(this@CityManagerFragment).let { listener ->
                        AlertDialog2(requireActivity()).apply {
                            setListener(listener)
                            show()
                        }
                    }
                } else {
                    dismissLoading(this@CityManagerFragment)
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + errorInfo)
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        })
    }

    /**
     * An empty ad code is neither posted nor followed by completionCallback, but the tracking
     * event is sent in both cases.
     */
    fun saveCityByAdCode(adCode: String) {
        if (!TextUtils.isEmpty(adCode)) {
            LiveDataBus.postString(StringDecoder.decode(""), adCode)
            completionCallback?.invoke()
        }
        EventTracker2.track(
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    // 检查系统设置并启动定位服务，处理 Activity 返回的结果。
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only LOCATION_REQUEST_CODE is handled, and resultCode is not checked: the service state
        // is read directly, so returning from settings by any means still proceeds if location is
        // on.
        if (requestCode == LOCATION_REQUEST_CODE) {
            val context = requireContext()
            if (isLocationEnabled(context)) {
                // Resetting needsLocation makes requestLocation show a new loading dialog.
                needsLocation = true
                requestLocation()
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }
    }

    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(StringDecoder.decode("")) as LocationManager
        return locationManager.isProviderEnabled(StringDecoder.decode(""))
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A null view is still reported to the click tracker before returning, as real clicks are
        // at the end.
        if (v == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        val id = v.id
        // Entering edit mode hides the edit group and search bar and shows the finish button.
        if (id == R.id.tv_edit_city) {
            adapter.setEditMode(false)
            view?.findViewById<Group>(R.id.group_edit)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.bg_ic_search)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tv_finish)?.visibility = View.VISIBLE
            StatsTracker.trackEvent(StringDecoder.decode(""))
            EventTracker2.track(
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        } else if (id == R.id.tv_finish) {
            // Finishing reverses that swap, then writes the adapter's current list back.
            view?.findViewById<TextView>(R.id.tv_finish)?.visibility = View.GONE
            view?.findViewById<Group>(R.id.group_edit)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.bg_ic_search)?.visibility = View.VISIBLE
            adapter.setEditMode(true)
            val cities = adapter.cityList
            // 设置提醒处理
            if (adapter.hasRemindSet) {
                SharedPrefsStore.saveBooleanSettingB(context, true)
                // 保存提醒设置

                if (cities != null && cities.size > 0) {
                    var i = 0
                    val len = cities.size
                    while (i < len) {
                        val cityCode = cities[i].cityCode
                        val cityKey = StatsTracker.buildCityKey(cities[i])
                        val isRemind: Boolean = cities[i].isRemind
                        if (isRemind) { // 处理提醒城市
                            if (i == 0) {
                                SharedPrefsStore.saveBooleanSettingB(context, false)


                                KeyValueStore.getInstance().encode(
                                    StringDecoder.decode(""),
                                    ""
                                ) // 清除城市代码


                                KeyValueStore.getInstance().encode(
                                    StringDecoder.decode(""),
                                    ""
                                )
                            } else {
                                KeyValueStore.getInstance().encode(
                                    StringDecoder.decode(""),
                                    cityCode
                                )
                                KeyValueStore.getInstance().encode(
                                    StringDecoder.decode(""),
                                    cityKey
                                )
                            }
                            // One broadcast is sent per reminding city, after its stored values
                            // are written.
                            Utils.getApp().sendBroadcast(Intent(StringDecoder.decode("")))
                        }
                        // Every city, reminding or not, has its flag passed to the view model.
                        viewModel?.updateCity(cityCode, isRemind)
                        i++
                    }
                }
            }
            // 城市列表变化处理
            if (cityListChanged && cities != null && cities.size > 0) {
                var i = 0
                val len = cities.size
                while (i < len) {
                    val cityCode = cities[i].cityCode
                    viewModel?.removeCity(i + 1, cityCode)
                    i++
                }
                adapter.notifyDataSetChanged()
                LiveDataStore.Holder.INSTANCE.getLiveData(StringDecoder.decode("")).postValue(null)
                cityListChanged = false
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This pairs with unregister in onDestroy, so deleteCityData receives events only between
        // the two.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        animator = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Entry point for locating: with the provider enabled, it goes straight to requestLocation;
     * otherwise a dialog offers to open settings via startActivityForResult, and the outcome
     * returns in onActivityResult.
     */
    fun checkLocationPermission() {
        val context = requireActivity()
        val locationEnabled = isLocationEnabled(context)
        Logger3.log(StringDecoder.decode(""), StringDecoder.decode("") + locationEnabled)
        if (locationEnabled) {
            requestLocation()
        } else {
            LocationAskDialog(requireActivity()).apply {
                listener = object : LocationAskDialog.LocationAskListener {
                    override fun onConfirm() {
                        startActivityForResult(Intent(StringDecoder.decode("")), LOCATION_REQUEST_CODE)
                    }

                    // Declining only shows a toast, and no location request is made.
                    override fun onCancel() {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                }
                show()
            }
        }
    }
}
