/*
 * Toggles the stored holiday countdown notify flag between 0 and 1 on click, then updates the
 * switch image, view model, shared preferences and analytics with the new value.
 */
package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.weather.R
import com.obraren.weather.setting.SettingFragment

class HolidayCountdownSwitchListener(  val fragment: SettingFragment):View.OnClickListener{
    override fun onClick(v: View?) {
        var switchPush1 = SharedPrefsStore.getPushSwitch(fragment.activity)
        // Without stored switches only the click is tracked. Enabling while system notifications
        // are off opens a route and returns, leaving the flag at 0; disabling always proceeds.
        if (switchPush1 != null) {
            //非 系统通知 状态
            if (!StatsTracker.isNotificationEnabled(fragment.activity) && switchPush1.holidayCountdownNotify == 0) {
                //弹窗 开启通知 dialog
                ARouter.getInstance().build(StringDecoder.decode("")).navigation()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                // The return skips the toggle; the click was tracked just above, so it is reported
                // once.
                return

            }
            switchPush1.holidayCountdownNotify =
                if (switchPush1.holidayCountdownNotify == 1) 0 else 1
            fragment.view!!.findViewById<View>(R.id.view_holiday_switch)
                .setBackgroundResource(if (switchPush1.holidayCountdownNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
            fragment. viewModel.updatePushSwitch(switchPush1)
            SharedPrefsStore.savePushSwitch(fragment.activity, switchPush1)

            // The final argument is decoded from one of two literals, picked by the new value.
            EventTracker2.report(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(if (switchPush1.holidayCountdownNotify == 1) "" else "")
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
