/*
 * Opens the user feedback screen via FunctionEntrance from the settings fragment's host activity,
 * then reports the click to SensorsData tracking.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.support.functions.FunctionEntrance
import com.obraren.weather.setting.SettingFragment

/**
 * 用户反馈点击
 * */
internal class SettingFeedbackClickListener(private val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Null while the fragment is detached, and passed on as is.
        val topActivity = fragment.activity
        FunctionEntrance.launchUserFeedBackActivity(topActivity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
