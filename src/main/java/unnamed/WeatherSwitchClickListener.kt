/*
 * Handles clicks on the weather notification switch of the settings screen. It reads the stored
 * push switch settings and flips weatherNotify between 0 and 1. It then sets the matching switch
 * image, passes the settings to the view model, saves them, and records an event. When
 * isFunctionOpen returns false, a switch that is off is not turned on; the click opens a route
 * instead.
 */
package unnamed

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.weather.R
import com.obraren.weather.setting.SettingFragment

/**
 * weather_switch点击监听
 */
class WeatherSwitchClickListener(val settingFragment: SettingFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val pushSwitch = SharedPrefsStore.getPushSwitch(settingFragment.activity)
        if(pushSwitch != null){

            val isOpenFun = StatsTracker.isFunctionOpen(settingFragment.activity)
            // This path returns before any toggle, so the stored setting stays at 0.
            if(!isOpenFun && pushSwitch.weatherNotify == 0){
                ARouter.getInstance().build(StringDecoder.decode("")).navigation()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            // Any value other than 1, not only 0, becomes 1.
            pushSwitch.weatherNotify = if (pushSwitch.weatherNotify == 1){
                0
            }else{
                1
            }

            // The !! throws if the fragment has no view or the view lacks this id.
            settingFragment.view?.findViewById<View>(R.id.view_weather_switch)!!.setBackgroundResource(when {
                    pushSwitch.weatherNotify == 0->{
                        R.drawable.wn_btn_close
                    }
                    else->{
                        R.drawable.wn_btn_open
                    }
            })

            settingFragment.viewModel.updatePushSwitch(pushSwitch)
            SharedPrefsStore.savePushSwitch(settingFragment.activity, pushSwitch)
            //统计事件
            EventTracker2.track(
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(if(pushSwitch.weatherNotify == 1) "" else ""))
        }
        // Also runs when no settings are stored, in which case nothing else happens.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
