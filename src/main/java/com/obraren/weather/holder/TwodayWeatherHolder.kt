/*
 * Drives one list item that shows today's and tomorrow's weather headers and a rotating reminder
 * area. Tapping a header posts a PositionEvent over EventBus and records analytics. The header is
 * then disabled for 1.5 seconds. Callers set reminders and pageIndex, then call
 * refreshReminderViews. That method reads the selected reminder and, by its status and type, shows
 * either the plain tips strip or the warning banner, picks colours and icons, and fills in the
 * texts. If the banner is already showing, its background changes through a fade-out and fade-in,
 * and rescheduleDelayedTask replaces any pending ClearDelayedTaskRunnable with a fresh one due 5
 * seconds later.
 */
package com.obraren.weather.holder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import com.obraren.weather.model.bean.PageConfigBean
import com.obraren.weather.view.WeatherHeaderItemNewLayout
import org.greenrobot.eventbus.EventBus
import unnamed.ClearDelayedTaskRunnable
import unnamed.EventReporter
import unnamed.PositionEvent
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.SuitListClickListener
import unnamed.SwitcherViewFactory
import unnamed.ThreadHelper
import unnamed.WarningTipsDialog

class TwodayWeatherHolder(itemView: View) : BaseHolder(itemView) {
    var tickTimer: WarningTipsDialog? = null

    /**
     * Reminders that refreshReminderViews reads; it must be non-null and hold an entry at
     * pageIndex, or the !! calls there throw.
     */
    var reminders: List<PageConfigBean.WeatherPageDTO.ReminderResponse>? = null
    /**
     * Index into reminders of the entry to show; it starts at 0, so the first reminder is shown
     * until a caller changes it.
     */
    var pageIndex = DEFAULT_INDEX
    /**
     * Pending main-thread task, if any. It is kept so that rescheduleDelayedTask can remove it
     * before posting a new one.
     */
    var delayedTask: Runnable? = null

    init {
        // The factory supplies the views the TextSwitcher swaps between, and refreshReminderViews
        // calls setText on this switcher, which relies on those views.
        itemView.findViewById<TextSwitcher>(R.id.tv_temperature_muit_switchtext)
            .setFactory(SwitcherViewFactory(this))

        val todayHeaderView = itemView.findViewById<WeatherHeaderItemNewLayout>(R.id.whil_today)
        todayHeaderView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                // Disabling the header first means repeated taps within the 1.5 second window
                // below post no further events.
                todayHeaderView.setClickable(false)
                // Argument 1 makes postRemindEvent post PositionEvent(1001); the tomorrow header
                // passes 2 for PositionEvent(1002).
                postRemindEvent(this@TwodayWeatherHolder, 1)
                StatsTracker.track(StringDecoder.decode(""))
                EventReporter.getInstance(itemView.context).reportEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                // Re-enables the header 1500 ms after the tap, on the view's own message queue.
                todayHeaderView.postDelayed(Runnable { todayHeaderView.setClickable(true) }, 1500L)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        val tomorrowHeaderView = itemView.findViewById<WeatherHeaderItemNewLayout>(R.id.whil_tomorrow)
        tomorrowHeaderView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                // Same debounce as the today header: off now, back on after 1500 ms.
                tomorrowHeaderView.setClickable(false)
                postRemindEvent(this@TwodayWeatherHolder, 2)
                StatsTracker.track(StringDecoder.decode(""))
                EventReporter.getInstance(itemView.context).reportEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                tomorrowHeaderView.postDelayed(Runnable { tomorrowHeaderView.setClickable(true) }, 1500L)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    //刷新提醒View
    fun refreshReminderViews() {
        // Both values come from the same reminder entry. A null reminders list or a null field
        // fails here with the !! operator, and an out-of-range pageIndex fails in get.
        val status = reminders?.get(pageIndex)?.status!!
        val type = reminders?.get(pageIndex)?.type!!
        // Statuses 1 to 3 show the plain tips strip with a status-specific text colour and badge
        // shape. Statuses 4 to 6 show the warning banner instead, and any other status changes no
        // visibility here.
        when (status) {
            1 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_temperature_upDown)
                    .setTextColor(Color.parseColor(StringDecoder.decode("")))
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg)
                    .setBackgroundResource(R.drawable.shape_36a9f6_crn5)
            }
            2 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_temperature_upDown)
                    .setTextColor(Color.parseColor(StringDecoder.decode("")))
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg)
                    .setBackgroundResource(R.drawable.shape_d23c0a_crn5)
            }
            3 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_temperature_upDown)
                    .setTextColor(Color.parseColor(StringDecoder.decode("")))
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg)
                    .setBackgroundResource(R.drawable.shape_50cda5_crn5)
            }
            // If the banner is already visible, the new background fades in through
            // animateWarningBackground, so the banner does not jump. Otherwise it is set directly
            // and then shown.
            4 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.GONE
                if (itemView.findViewById<LinearLayout>(R.id.ll_waring_tips)
                        .getVisibility() == View.VISIBLE
                ) {
                    animateWarningBackground(R.mipmap.icon_header_muit_warning_bg_1)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips)
                        .setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_1)
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility =
                        View.VISIBLE
                }
            }
            5 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.GONE
                // The type switch below runs after this one, so its icon for tv_waring_tips_img is
                // applied last.
                if (type == 1) {
                    itemView.findViewById<TextView>(R.id.tv_waring_tips_img)
                        .setBackgroundResource(R.mipmap.icon_warning_low_temperature_small)
                }
                if (itemView.findViewById<LinearLayout>(R.id.ll_waring_tips)
                        .getVisibility() == View.VISIBLE
                ) {
                    animateWarningBackground(R.mipmap.icon_header_muit_warning_bg_2)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips)
                        .setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_2)
                }
            }
            // Unlike statuses 4 and 5, the banner is made visible after either branch; when it was
            // visible already, this leaves it visible while the fade runs.
            6 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.GONE
                if (itemView.findViewById<LinearLayout>(R.id.ll_waring_tips)
                        .getVisibility() == View.VISIBLE
                ) {
                    animateWarningBackground(R.mipmap.icon_header_muit_warning_bg_3)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips)
                        .setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_3)
                }
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.VISIBLE
            }
        }
        // Sets the small strip icon and the banner icon for the reminder type. Types outside 1 to
        // 4 leave whatever icons the views already had.
        when (type) {
            1 -> {
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img)
                    .setImageResource(R.mipmap.icon_muit_small_img)
                itemView.findViewById<TextView>(R.id.tv_waring_tips_img)
                    .setBackgroundResource(R.mipmap.icon_warning_high_temperature)
            }
            2 -> {
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img)
                    .setImageResource(R.mipmap.icon_muit_wind_small_img)
                itemView.findViewById<TextView>(R.id.tv_waring_tips_img)
                    .setBackgroundResource(R.mipmap.icon_warning_wind_small)
            }
            3 -> {
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img)
                    .setImageResource(R.mipmap.icon_muit_life_small_img)
                itemView.findViewById<TextView>(R.id.tv_waring_tips_img)
                    .setBackgroundResource(R.mipmap.icon_warning_high_temperature)
            }
            // Type 4 always forces the plain strip and hides the banner, whatever the status
            // switch above chose, and then picks its own colour and shape from the status.
            4 -> {
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img)
                    .setImageResource(R.mipmap.icon_rainy_storm)
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.VISIBLE
                var strokeColorId = 0
                var shap = 0
                // For statuses outside 1 to 4, both values stay 0. Color 0 is fully transparent,
                // and background resource 0 removes the badge background.
                when (status) {
                    1 -> {
                        strokeColorId =
                            Color.parseColor(StringDecoder.decode(""))
                        shap = R.drawable.shape_50cda5_crn5
                    }
                    2 -> {
                        strokeColorId =
                            Color.parseColor(StringDecoder.decode(""))
                        shap = R.drawable.shape_36a9f6_crn5
                    }
                    3 -> {
                        strokeColorId =
                            Color.parseColor(StringDecoder.decode(""))
                        shap = R.drawable.shape_ff7d00_crn5
                    }
                    4 -> {
                        strokeColorId =
                            Color.parseColor(StringDecoder.decode(""))
                        shap = R.drawable.shape_50cda5_crn5
                    }
                }
                itemView.findViewById<TextView>(R.id.tv_temperature_upDown).setTextColor(strokeColorId)
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg)
                    .setBackgroundResource(shap)
            }
        }
        // The same weatherText goes into both the banner and the strip, so whichever one is
        // visible shows it.
        itemView.findViewById<TextView>(R.id.tv_waring_tips_text)
            .setText(reminders?.get(pageIndex)?.weatherText)
        itemView.findViewById<TextView>(R.id.tv_temperature_upDown)
            .setText(reminders?.get(pageIndex)?.weatherText)
        // Setting text through the TextSwitcher switches to its other child view instead of
        // replacing the current text in place.
        itemView.findViewById<TextSwitcher>(R.id.tv_temperature_muit_switchtext)
            .setText(reminders?.get(pageIndex)?.reminderText)
        // A new listener wrapping this holder is attached on every refresh, replacing the earlier
        // one.
        itemView.findViewById<LinearLayout>(R.id.rv_suit_list)
            .setOnClickListener(SuitListClickListener(this))
    }

    /*****************辅助api  */
    //重新安排延时任务
    fun rescheduleDelayedTask() {
        // Removes the earlier task first, so no two of these tasks are ever queued at once.
        if (delayedTask != null) {
            ThreadHelper.removeFromMain(delayedTask!!)
            delayedTask = null
        }
        // delayedTask is null at this point in every case, so a new task is always posted.
        if (delayedTask == null) {
            val task = ClearDelayedTaskRunnable(this)
            delayedTask = task
            // Runs the new ClearDelayedTaskRunnable on the main thread 5000 ms after the latest
            // call; each new call moves that deadline back again.
            ThreadHelper.postDelayedOnMain(task, 5000L)
        }
    }

    //天气预警背景动画
    fun animateWarningBackground(backgroundResId: Int) {
        // Both animators target the banner with the same decoded property name. The first runs 1
        // to 0 and the second 0 to 1, for 200 ms each, which gives a 400 ms swap.
        val objectAnimatorFadeOut = ObjectAnimator.ofFloat(
            itemView.findViewById<LinearLayout>(R.id.ll_waring_tips),
            StringDecoder.decode(""),
            *floatArrayOf(1.0f, 0.0f)
        )
        val objectAnimatorFadeIn = ObjectAnimator.ofFloat(
            itemView.findViewById<LinearLayout>(R.id.ll_waring_tips),
            StringDecoder.decode(""),
            *floatArrayOf(0.0f, 1.0f)
        )
        objectAnimatorFadeOut.setDuration(200)
        objectAnimatorFadeIn.setDuration(200)
        objectAnimatorFadeOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator?) {
            }

            // The background is swapped only once the fade-out ends, while the banner is at the 0
            // end of the animation, and only then does the fade-in start.
            override fun onAnimationEnd(animator: Animator?) {
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips)
                    .setBackgroundResource(backgroundResId)
                objectAnimatorFadeIn.start()
            }

            override fun onAnimationCancel(animator: Animator?) {
            }

            override fun onAnimationRepeat(animator: Animator?) {
            }
        })
        // The fade-in needs no follow-up, so it gets a listener whose callbacks do nothing.
        objectAnimatorFadeIn.addListener(EmptyAnimatorListener())
        objectAnimatorFadeOut.start()
    }

    /**
     * Animator listener whose four callbacks are all empty.
     */
    class EmptyAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * pageIndex here is the argument, not the holder's field. 1 posts PositionEvent(1001), 2
         * posts PositionEvent(1002), and any other value posts nothing.
         */
        fun postRemindEvent(holder: TwodayWeatherHolder, pageIndex: Int) {
            if (pageIndex == 1) {
                EventBus.getDefault().post(PositionEvent(1001))
            }
            if (pageIndex == 2) {
                EventBus.getDefault().post(PositionEvent(1002))
            }
        }
    }
}
