/*
 * Settings screen fragment that fills in the action bar, version label and switch backgrounds from
 * stored preferences and config, then attaches one click listener per row. lazyFetchData is the
 * entry point and needs the view to exist, since every step calls requireView(). It reads
 * SharedPrefsStore, KeyValueStore, ConfigCache and Constants to choose open or closed drawables
 * and row visibility, then calls bindClickListeners. Each listener receives this fragment, so it
 * can reach the fragment's views and methods. Two companion flags, set by the hosting activity
 * before the fragment is added, control the back button and the account-security row.
 */
package com.obraren.weather.setting

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.obraren.common.view.CommonActionBar
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.R
import com.obraren.weather.viewmodel.SettingViewModel
import unnamed.AboutUsClickListener
import unnamed.AccountSecurityClickListener
import unnamed.AgreementClickListener
import unnamed.BackButtonClickListener
import unnamed.ConfigCache
import unnamed.Constants
import unnamed.DailyNewsSwitchClickListener
import unnamed.EventTracker2
import unnamed.FeedbackClickListener
import unnamed.HolidayCountdownSwitchListener
import unnamed.KeyValueStore
import unnamed.LunarSwitchClickListener
import unnamed.PolicyPageClickListener
import unnamed.PushNotifySettingClickListener
import unnamed.SettingFeedbackClickListener
import unnamed.SettingFragmentClickListener
import unnamed.SettingLogoutClickListener
import unnamed.SharedPrefsStore
import unnamed.StringDecoder
import unnamed.WeatherSwitchClickListener

/**
 * 设置界面
 */
class SettingFragment : LayoutBaseFragment() {

    /**
     * Created at construction with the application context from Utils rather than the hosting
     * activity.
     */
    val viewModel = SettingViewModel(Utils.getApp())

    /**
     * Assigned in lazyFetchData; bindClickListeners sets the back listener only when this is
     * non-null, through the safe call.
     */
    var actionBar: CommonActionBar? = null

    companion object {

        /**
         * When true, bindClickListeners hides the account-security row; it is read again on every
         * call.
         */
        @JvmField
        var isAccountSecurityHidden: Boolean = false

        /**
         * When false, lazyFetchData hides the action bar's back button; the default true leaves it
         * as the layout defines it.
         */
        @JvmField
        var showBackButton: Boolean = true
    }

    override fun getLayoutId(): Int {
        return R.layout.setting_activity
    }

    override fun lazyFetchData() {
        // Throws if the layout has no action bar, instead of letting the later safe calls skip
        // silently.
        actionBar = requireView().findViewById(R.id.actionbar) ?: throw NullPointerException(
            StringDecoder.decode(
                ""
            )
        )

        actionBar?.apply {
            applyStatusBarPadding()
            setTitle(StringDecoder.decode(""))
            setUnderLineVisibility(View.GONE)

            // This only hides the button; a true value never makes an already hidden button
            // visible again.
            if (!showBackButton) {
                backButton.visibility = View.GONE
            }
        }

        // The version label is a decoded prefix followed by the app version name for the
        // activity's package.
        requireView().findViewById<TextView>(R.id.tv_version_number).run {
            text = StringDecoder.decode("") + AppUtils.getAppVersionName(activity?.packageName)
        }

        // Switch backgrounds are set only when stored push settings exist; otherwise the views
        // keep their layout defaults. A field value of 0 shows the closed drawable, and any other
        // value, e.g. 1, shows the open one.
        val bean = SharedPrefsStore.getPushSwitch(activity)
        if (bean != null) {
            requireView().findViewById<View>(R.id.view_weather_switch).run {
                setBackgroundResource((if (bean.weatherNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open))
            }
            requireView().findViewById<View>(R.id.view_lunar_switch).run {
                setBackgroundResource((if (bean.calenderNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open))
            }
            requireView().findViewById<View>(R.id.view_holiday_switch).run {
                setBackgroundResource((if (bean.holidayCountdownNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open))
            }
        }

        val checkDailyNewsSwitch = requireView().findViewById<View>(R.id.view_daily_news_switch)
        // The daily-news switch comes from a separate boolean store and shows open when nothing is
        // saved.
        checkDailyNewsSwitch.setBackgroundResource((if (KeyValueStore.getBoolean(StringDecoder.decode(""), true)) R.drawable.wn_btn_open else R.drawable.wn_btn_close))

        // A valid config flag hides this layout and the daily-news row but shows the push-notify
        // row. An invalid flag reverses this, and the daily-news row also needs isFlagEnabled() to
        // be false.
        requireView().findViewById<LinearLayout>(R.id.ll_hide_layout)
            .visibility = if (ConfigCache.flagValid) View.GONE else View.VISIBLE

        // Lunar and holiday rows follow static switches in Constants, independent of the stored
        // switch state set above.
        requireView().findViewById<RelativeLayout>(R.id.rl_lunar_switch)
            .visibility = if (Constants.showLunar) View.VISIBLE else View.GONE

        requireView().findViewById<RelativeLayout>(R.id.rl_holiday_switch)
            .visibility = if (Constants.showHoliday) View.VISIBLE else View.GONE

        requireView().findViewById<RelativeLayout>(R.id.rl_daily_news_switch)
                .visibility = if (!ConfigCache.flagValid && !ConfigCache.isFlagEnabled()) View.VISIBLE else View.GONE

        // Listeners are attached after visibility is set; bindClickListeners also sets visibility
        // for the account-security and push-notify rows.
        bindClickListeners()

        bindClickListeners()

        // Reports a screen event with decoded arguments and the default tag from Constants.
        EventTracker2.track( StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), Constants.defaultTag)
    }

    /**
     * Shows the open location icon when the stored flag is true and the closed one otherwise; a
     * missing key counts as false.
     */
    fun updatePushNotifyIcon() {
        val firstTime = KeyValueStore.getBoolean(StringDecoder.decode(""), false)
        val (iconRes, defaultOn) = if (firstTime) {
            Pair(R.drawable.icon_location_open, false)
        } else {
            Pair(R.drawable.icon_location_close, true)
        }
        requireView().findViewById<ImageView>(R.id.push_notify_switch_iv)
            .setImageResource(iconRes)
    }

    /**
     * Attaches a new listener object holding this fragment to each row. Running it again replaces
     * the earlier listeners rather than adding to them, since a view keeps one click listener.
     */
    fun bindClickListeners() {

        //actionbar返回按钮点击事件
        actionBar?.setBackButtonOnClickListener(BackButtonClickListener(this))

        requireView().findViewById<View>(R.id.view_weather_switch).setOnClickListener(
            WeatherSwitchClickListener(this)
        )

        requireView().findViewById<View>(R.id.view_lunar_switch).setOnClickListener(
            LunarSwitchClickListener(this)
        )

        requireView().findViewById<View>(R.id.view_holiday_switch).setOnClickListener(
            HolidayCountdownSwitchListener(this)
        )
        requireView().findViewById<View>(R.id.view_daily_news_switch).setOnClickListener(
            DailyNewsSwitchClickListener(this)
        )
        requireView().findViewById<RelativeLayout>(R.id.rl_about_us_layout).setOnClickListener(
            AboutUsClickListener(this)
        )

        requireView().findViewById<RelativeLayout>(R.id.rl_version_checking_layout)
            .setOnClickListener(SettingFragmentClickListener(this))

        // Visibility is reset from the static flag on each call, so a changed flag takes effect
        // the next time this runs.
        if (isAccountSecurityHidden) {
            requireView().findViewById<RelativeLayout>(R.id.rl_account_security_layout)
                .visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rl_account_security_layout)
                .visibility = View.VISIBLE
        }

        // The listener is attached even when the row is hidden, but a GONE view receives no taps.
        requireView().findViewById<RelativeLayout>(R.id.rl_account_security_layout)
            .setOnClickListener(AccountSecurityClickListener(this))

        requireView().findViewById<TextView>(R.id.tv_logout).setOnClickListener(
            SettingLogoutClickListener(this)
        )

        requireView().findViewById<RelativeLayout>(R.id.rl_issue_layout).setOnClickListener(
            SettingFeedbackClickListener(this)
        )
        requireView().findViewById<RelativeLayout>(R.id.rl_privacy_layout).setOnClickListener(
            PolicyPageClickListener(this)
        )

        requireView().findViewById<RelativeLayout>(R.id.rl_agreement_layout).setOnClickListener(
            AgreementClickListener(this)
        )

        requireView().findViewById<RelativeLayout>(R.id.rl_feedback_layout).setOnClickListener(
            FeedbackClickListener(this)
        )

        // The push-notify row appears only when the config flag is valid, the inverse of the rule
        // used for ll_hide_layout.
        if (ConfigCache.flagValid) {
            requireView().findViewById<RelativeLayout>(R.id.rl_push_notify_setting)
                .visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rl_push_notify_setting)
                .visibility = View.GONE
        }

        // The icon is refreshed here, so each rebind also shows the currently stored state.
        updatePushNotifyIcon()
        requireView().findViewById<RelativeLayout>(R.id.rl_push_notify_setting)
            .setOnClickListener(PushNotifySettingClickListener(this))
    }

}
