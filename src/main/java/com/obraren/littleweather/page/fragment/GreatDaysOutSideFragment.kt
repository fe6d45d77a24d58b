/*
 * Shows a weather page for one city. It fetches the data once when the view is first created and
 * again each time the page becomes visible to the user. The city code and name come from the
 * caller's fields, fall back to SharedPrefsStore when empty and a permission is granted, and are
 * replaced by StringConstants2 values otherwise. Results go to a GreatDaysWeatherCallback that
 * holds this fragment, and showBackButton decides whether the back button is shown.
 */
package com.obraren.littleweather.page.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.solnetor.server.ctsbroach.R
import com.blankj.utilcode.util.PermissionUtils
import com.quavafen.template.R.id
import com.obraren.tools.fragment.LayoutBaseFragment
import unnamed.Callback2
import unnamed.GreatDaysClickListener
import unnamed.GreatDaysWeatherCallback
import unnamed.SharedPrefsStore
import unnamed.StringConstants2
import unnamed.StringDecoder
import unnamed.WeatherApiClient

class GreatDaysOutSideFragment : LayoutBaseFragment() {

    companion object {
        const val pageIndex = 0
    }

    var weatherCallback: Callback2<Unit>? = null

    var cityCode:String?=null
    var cityName:String?=null
    //是否需要返回按钮
    var showBackButton = false

    /**
     * Set after the first fetch so that recreating the view does not request again;
     * setUserVisibleHint also waits for it before refreshing.
     */
    var dataRequested = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(!dataRequested) {
            // Without the permission, any city passed in by the caller is overwritten with the
            // StringConstants2 defaults.
            if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
                if (cityCode.isNullOrEmpty()) {
                    cityCode = SharedPrefsStore.getStringSetting(context)
                }
                if (cityName.isNullOrEmpty()) {
                    cityName = SharedPrefsStore.getUserString(context)
                }
            } else {
                cityName = StringConstants2.keyD
                cityCode = StringConstants2.keyF
            }
            WeatherApiClient.getInstance().fetchWeatherPage(cityCode, 2, GreatDaysWeatherCallback(this))
            dataRequested = true
        }
        // Visibility is applied again on every view creation, so setting showBackButton before the
        // view exists is enough.
        if(showBackButton){
            this.view!!.findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        }else{
            this.view!!.findViewById<ImageView>(R.id.ivBack).visibility = View.GONE
        }
        this.view!!.findViewById<ImageView>(R.id.ivBack).setOnClickListener(
            GreatDaysClickListener(this)
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser && dataRequested){
            //刷新数据
            WeatherApiClient.getInstance().fetchWeatherPage(cityCode, 2, GreatDaysWeatherCallback(this))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.rp00;
    }
}
