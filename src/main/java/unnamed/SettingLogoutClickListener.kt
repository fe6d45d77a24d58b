/*
 * Click listener for the settings logout entry. It recolours the fragment's logout text view,
 * shows a single toast in the fragment's activity, and then reports the click to the analytics
 * helper.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.weather.R
import com.obraren.weather.setting.SettingFragment

class SettingLogoutClickListener (val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val logout = fragment.view?.findViewById<View>(R.id.tv_logout) as TextView
        logout.setTextColor(Color.parseColor(StringDecoder.decode("")))
        ToastUtils.showSingleToast(fragment.activity, StringDecoder.decode(""))

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
