/*
 * Fragment that hosts a news feed from ContentSdk. During data setup it shows the loading
 * animation and builds feed parameters from its public settings and the current city. It then
 * issues weather service queries and starts a preload whose result arrives in an InfoLoadListener.
 * That listener later puts the loaded feed fragment into this view or, on failure, calls
 * hideLoadingAnimation.
 */
package com.oppo.news.fragment

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.LogUtils
import com.oppo.news.R
import com.xm.ark.base.BaseFragment
import com.xm.ark.content.ContentSdk
import com.xm.ark.content.base.info.InfoParams
import com.xm.ark.content.base.info.InfoTextSize
import unnamed.CityConfigManager
import unnamed.StringDecoder
import unnamed.WeatherServiceLocator

class BaiduNewsContentFragment : BaseFragment() {
    /**
     * channelId and titleBarVisible are read only in initData; lsShowEnabled is also read by
     * InfoLoadListener when the load finishes.
     */
    var channelId: String? = null
    var lsShowEnabled = false
    var titleBarVisible = true

    override fun getLayoutId(): Int {
        return R.layout.activity_baidu_container
    }

    override fun initView() {

    }

    override fun initData() {
        // The !! calls throw if the view or either widget is missing, so this must run after the
        // layout is inflated.
        view?.findViewById<View>(R.id.view_bg_title)!!.visibility =
            if (titleBarVisible) View.VISIBLE else View.GONE
        view?.findViewById<LottieAnimationView>(R.id.lottie_fan)!!.visibility = View.VISIBLE
        LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""))

        // Without an attached activity the load is skipped, after the title bar and animation have
        // already been updated.
        val activity = activity ?: return


        val contentParams = InfoParams.newBuilder(channelId)
            .pageSize(10)
            .requestTimeout(10000)
            .lsShowEnable(lsShowEnabled)
            .localCity(CityConfigManager.getInstance(activity).currentCity)
            .darkMode(false)
            .textSize(InfoTextSize.NORMAL)
            .listener(InfoLoadListener(activity, this))
            .build()

        WeatherServiceLocator.getInstance().weatherService?.queryWeather(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")

        )

        // When lsShowEnabled is set, a second weather query is issued after the first.
        if (lsShowEnabled){
            WeatherServiceLocator.getInstance().weatherService?.queryWeather(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")

            )
        }



        ContentSdk.api().preloadInfo(activity, contentParams)
    }


    companion object {

        /**
         * 隐藏加载动画
         */
        @JvmStatic
        fun hideLoadingAnimation(fragment: BaiduNewsContentFragment) {
            // Throws a NullPointerException if the fragment has no view or the layout lacks the
            // animation.
            fragment.view?.findViewById<LottieAnimationView>(R.id.lottie_fan)!!.visibility = View.GONE
        }
    }

}
