/*
 * Click handler that opens the policy page from the fragment's activity and then reports a
 * statistics event.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.support.functions.FunctionEntrance
import com.obraren.weather.setting.SettingFragment

/**
 * 隐私政策点击事件
 */
class PolicyPageClickListener(val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // 启动隐私政策页面
        FunctionEntrance.launchPolicyPage(fragment.activity)

        // 上报点击事件
        StatisticsReporter2.report(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // The click is passed to SensorsDataAutoTrackHelper only after the launch and report calls
        // have returned.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
