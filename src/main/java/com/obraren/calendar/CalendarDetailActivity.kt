/*
 * Shows the data for one selected day and lets the user step through days. onCreate reads the date
 * and routing extras from the intent, sizes the action bar to sit below the status bar, and binds
 * a horizontal list to a TimeLuckAdapter. It then subscribes that adapter to the view model's live
 * data and asks the view model to load the selected date. Arrow clicks move selectedDate back or
 * forward by one day, and the action icon resets it to now; each click then reloads through the
 * view model, whose observer refills the list. Unless ConfigCache.flagValid is set, ad slots are
 * filled in child order from a list of unit ids.
 */
package com.obraren.calendar

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdPath
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.calendar.view.TimePickerView
import com.obraren.calendar.viewmodel.CalendarDetailViewModel
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.R
import com.obraren.weather.ViewModelFactory
import kotlin.jvm.JvmField
import unnamed.ConfigCache
import unnamed.EventReporter
import unnamed.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/calendar/CalendarDetailActivity")
class CalendarDetailActivity : BaseLoadingActivity(), View.OnClickListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var viewModel: CalendarDetailViewModel? = null
    private var timeLuckAdapter: TimeLuckAdapter? = null

    /**
     * Injected under "activityEntrance", then overwritten in onCreate from an intent extra; it
     * tags ad requests and the activity-show event.
     */
    @JvmField
    @Autowired(name = "activityEntrance")
    var entrance: String? = null //入口字段

    @JvmField
    @Autowired(name = "activityId")
    var activityId: String? = null //入口activity标识字段

    var timePickerView: TimePickerView? = null //时间选择器
    /**
     * These int fields keep 0 when the intent lacks the extra, because the injector passes the
     * current value as the default.
     */
    @JvmField
    @Autowired
    var position = 0
    @JvmField
    @Autowired
    var moduleIndex = 0

    @JvmField
    @Autowired
    var offset = 0

    /**
     * The day being shown; if it is null, shiftDate falls back to the current time.
     */
    @JvmField
    @Autowired
    var selectedDate: Date? = null

    @JvmField
    @Autowired(name = "pageId")
    var pageId: String? = null

    @JvmField
    @Autowired(name = "moduleId")
    var moduleId: String? = null

    private var today: String? = null

    /**
     * Builds a new formatter on every call, so no formatter instance is shared between calls.
     */
    private fun formatDate(date: Date?): String {
        return SimpleDateFormat(StringDecoder.decode(""))
            .format(date)
    }

    /**
     * Logs the date's epoch millis before formatting it with the same approach as formatDate.
     */
    private fun formatDateAndLog(date: Date?): String {
        LogUtils.d(
            StringDecoder.decode(""), StringDecoder.decode("") + date?.time
        )
        return SimpleDateFormat(StringDecoder.decode("")).format(date)
    }

    /**
     * Works on a copy, so a Date object that other code holds is never mutated. For example, a
     * selection at 1,000,000,000 ms with diffValue -86,400,000 returns a new Date at 913,600,000
     * ms.
     */
    private fun shiftDate(diffValue: Long): Date {
        val date = if (selectedDate == null) {
            null
        } else {
            Date(selectedDate!!.getTime())
        }
        return if (date == null) {
            Date()
        } else {
            date.time = date.time + diffValue
            date
        }
    }

    /**
     * 86,400,000 ms; the arrows add or subtract exactly this many milliseconds rather than a
     * calendar field.
     */
    private val dayMillis = 24 * 60 * 60 * 1000L

    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_detail)

        // The factory supplies the application to the view model, which is scoped to this
        // activity.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(application)).get(
            CalendarDetailViewModel::class.java
        )

        // Replaces the injected value with the intent's serializable extra.
        selectedDate = intent.getSerializableExtra(StringDecoder.decode("")) as Date

        pageId = intent.getStringExtra(StringDecoder.decode(""))
        moduleId = intent.getStringExtra(StringDecoder.decode(""))
        activityId = intent.getStringExtra(StringDecoder.decode(""))
        entrance = intent.getStringExtra(StringDecoder.decode(""))

        today = formatDateAndLog(Date())

        // The status bar height is added to the bar and also used as top padding. For example, a
        // 48 px bar under a 24 px status bar becomes 72 px tall, with 48 px left for its content.
        var statusBarHeight: Int = BarUtils.getStatusBarHeight()

        val actionbarHeight =
            findViewById<View>(R.id.actionbar).getLayoutParams().height + statusBarHeight
        findViewById<View>(R.id.actionbar).getLayoutParams().height = actionbarHeight
        findViewById<View>(R.id.actionbar).setPadding(0, statusBarHeight, 0, 0)
        // Reassigning the same params object makes the view pick up the changed height.
        findViewById<View>(R.id.actionbar).setLayoutParams(findViewById<View>(R.id.actionbar).getLayoutParams())


        findViewById<TextView>(R.id.tv_bar_title).text = formatDate(selectedDate)
        findViewById<TextView>(R.id.tv_bar_title).setTextColor(Color.WHITE)

        findViewById<ImageView>(R.id.back_button).visibility = View.VISIBLE
        findViewById<View>(R.id.actionbar).setBackgroundColor(
            ContextCompat.getColor(
                this@CalendarDetailActivity,
                R.color.red_tone_color
            )
        )
        findViewById<TextView>(R.id.tv_bar_title).setOnClickListener(View.OnClickListener {
        })

        // setCompoundDrawables draws nothing unless bounds are set, so bounds are set to the
        // drawable's minimum size.
        val drawableDown = resources.getDrawable(R.drawable.ic_downopen);
        drawableDown.setBounds(0, 0, drawableDown.minimumWidth, drawableDown.minimumHeight);
        findViewById<TextView>(R.id.tv_bar_title).setCompoundDrawables(null, null, drawableDown, null);

        timeLuckAdapter = TimeLuckAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rv_shichen).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rv_shichen).adapter =
            timeLuckAdapter

        findViewById<ImageView>(R.id.iv_arrow_left).setColorFilter(
            ContextCompat.getColor(
                applicationContext,
                R.color.blue_tone_color
            )
        )
        findViewById<ImageView>(R.id.iv_arrow_right).setColorFilter(
            ContextCompat.getColor(
                applicationContext,
                R.color.blue_tone_color
            )
        )

        val model = viewModel
        if (model != null) {
            // the view model creates its live data lazily
            if (model.data == null) {
                // Gives observe below an object to attach to before any data arrives.
                model.data = MutableLiveData()
            }
            // The observer is tied to this activity's lifecycle; each emitted bean replaces the
            // list with its childList, and a null bean passes null.
            model.data?.observe(
                this@CalendarDetailActivity,
                Observer { bean ->
                    timeLuckAdapter?.setList(bean?.childList)
                })
        }

        // Initial load for the date read from the intent.
        viewModel?.loadData(selectedDate)

        // 加载广告
        val adUnitIds: MutableList<String> = ArrayList()
        // Four ids feed the ad layout's slots in order, and the fifth feeds the separate ad05
        // container.
        val firstAdId = StringDecoder.decode("")
        val secondAdId = StringDecoder.decode("")
        val thirdAdId = StringDecoder.decode("")
        val fourthAdId = StringDecoder.decode("")
        val ad05Id = StringDecoder.decode("")
        adUnitIds.add(firstAdId)
        adUnitIds.add(secondAdId)
        adUnitIds.add(thirdAdId)
        adUnitIds.add(fourthAdId)

        // Slot i receives adUnitIds[i], so every child index must have an id. With 3 children, ids
        // 0 to 2 are used and the fourth is left unused; the size check keeps the loop from
        // running when there are no children.
        if (!ConfigCache.flagValid && adUnitIds.isNotEmpty()) {
            var i = 0
            val size = findViewById<LinearLayout>(R.id.ll_ad_layout).childCount
            if (size > 0) {
                while (true) {
                    loadAd(
                        findViewById<LinearLayout>(R.id.ll_ad_layout).getChildAt(i) as ViewGroup,
                        adUnitIds[i]
                    )
                    ++i
                    if (i >= size) {
                        break
                    }
                }
            }
            // Requested whenever the flag check passes, however many slots the layout has.
            loadAd(findViewById<FrameLayout>(R.id.fl_ad05_container), ad05Id)
        }


        // 输出活动入口事件
        if (!StringUtils.isEmpty(entrance) && !StringUtils.isEmpty(entrance)) {
            // The show event is reported only when an entrance is present.
            EventReporter.getInstance(this).reportActivityShow(entrance, activityId)
        }
        // All four views go through onClick, which branches on the view id.
        findViewById<View>(R.id.iv_arrow_left).setOnClickListener(this)
        findViewById<View>(R.id.iv_arrow_right).setOnClickListener(this)
        findViewById<View>(R.id.back_button).setOnClickListener(this)
        findViewById<View>(R.id.iv_action).setOnClickListener(this)

    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v.id == R.id.iv_arrow_left) {
            selectedDate = shiftDate(-dayMillis)
        } else if (v.id == R.id.iv_arrow_right) {
            selectedDate = shiftDate(dayMillis)
        } else if (v.id == R.id.back_button) {
            finish()
        } else if (v.id == R.id.iv_action) {
            // Resets to the current instant, time of day included, and refreshes today.
            var currentDate =Date(System.currentTimeMillis())
            today = formatDateAndLog(currentDate)
            selectedDate = currentDate
            viewModel?.loadData(selectedDate)
        }
        viewModel?.loadData(selectedDate)

        // Passes the clicked view to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // 所有的广告回调都放到这里
    private fun loadAd(flAdPath: ViewGroup?, adUnitId: String?) {
        // With no container or an empty id, no ad worker is created.
        if (flAdPath == null || android.text.TextUtils.isEmpty(adUnitId)) {
            return
        }
        val mAdWorkerParams = AdWorkerParams()

        mAdWorkerParams.setBannerContainer(flAdPath)
        // A null entrance or activityId becomes an empty string in the ad path.
        val sceneAdRequest = SceneAdRequest(
            adUnitId, SceneAdPath(
                entrance.orEmpty(),
                activityId.orEmpty()
            )
        )
        val adWorker = AdWorker(this, sceneAdRequest, mAdWorkerParams)
        val worker: AdWorker = adWorker
        // A loaded ad is shown straight away in this activity; the failure and click callbacks do
        // nothing.
        worker.setAdListener(object : SimpleAdListener() {
            override fun onAdLoaded() {
                worker.show(this@CalendarDetailActivity)
            }

            override fun onAdShowFailed() {}

            override fun onAdFailed(msg: String) {}

            override fun onAdClicked() {}

            override fun onAdClosed() {
                super.onAdClosed()
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
            }
        })
        // Starts the request; the ad is displayed only through onAdLoaded above.
        adWorker.load()

    }



}
