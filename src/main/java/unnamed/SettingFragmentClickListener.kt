/*
 * On click, shows the settings fragment's loading dialog and starts a request. The result reaches
 * the fragment through SettingResponseCallback wrapped in UiThreadResponse, and the click is then
 * recorded with the Sensors Data auto-track helper.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.weather.setting.SettingFragment
import java.util.Objects

class SettingFragmentClickListener(

    /**
     * 设置页面fragment
     */
    private val fragment: SettingFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showLoadingDialog()
        val requestHelper = Singleton.getInstance()
        val callback = SettingResponseCallback(fragment)
        // Throws NullPointerException if Singleton.getInstance() returned null, before any request
        // is sent.
        Objects.requireNonNull(requestHelper)
        val settingApi = Singleton.getInstance()
        val response = UiThreadResponse(requestHelper, callback)
        Objects.requireNonNull(settingApi)
        // 发起请求，结果经由回调通知页面
        RequestBuilder.create(AppHelper.getRequestUrl(StringCodec.decode(""))).execute(response)

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
