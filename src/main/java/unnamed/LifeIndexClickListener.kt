/*
 * Handles a tap on a life-index row. It sends analytics events carrying the entry's index, then
 * either opens the entry's link or shows a LifeIndexDialog. Every exit path reports the click to
 * the auto-tracking helper.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.base.common.ad.SceneAdPath
import com.obraren.littleweather.page.holder.GreatWeatherLivingAdapter
import com.obraren.littleweather.page.holder.WeatherLivingItemHolder
import com.obraren.weather.Weather15DayActivity
import com.obraren.weather.model.bean.LifeIndicesBean
import unnamed.StatsTracker as CommonUtils

class LifeIndexClickListener(
    @JvmField val adapter: GreatWeatherLivingAdapter,
    @JvmField val position: Int,
    @JvmField val holder: WeatherLivingItemHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val f: HashMap<String, Any> = HashMap<String, Any>()
        val key = StringDecoder.decode("")
        val value: String = this.adapter.lifeIndices[position].index
        f.put(key, value)
        // The top-activity check chooses between two trackEvent calls, and both carry the same map
        // holding the entry's index.
        if (ActivityStack
                        .getInstance()
                        .getTopActivity() is Weather15DayActivity) {
            CommonUtils.trackEvent(StringDecoder.decode(""), f)
        } else {
            CommonUtils.trackEvent(StringDecoder.decode(""), f)
        }
        StatisticsReporter2.track(StringDecoder.decode(""), StringDecoder.decode(""), this.adapter.lifeIndices[position].index)
        val lifeIndex1: LifeIndicesBean = this.adapter.lifeIndices[position]
        val copywriting: String? = lifeIndex1.copywriting
        val empty: Boolean = TextUtils.isEmpty(copywriting)
        // Entries with null or empty copywriting stop here once the click is tracked, so no link
        // or dialog is shown.
        if (empty) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // A null activity id is replaced by an empty string, so the SceneAdPath can always be
        // built.
        val adStat: SceneAdPath = SceneAdPath(this.adapter.mActivityEntrance, this.adapter.mActivityId ?: "")
        val lifeIndex31: LifeIndicesBean = this.adapter.lifeIndices[position]
        val lifeType: Int = lifeIndex31.lifeType
        // lifeType -1 takes the link branch. The entry becomes the adapter's selection, and a
        // non-null link gets ad-path parameters appended before it is opened with the application
        // context.
        if (lifeType == -1) {
            val lifeIndex4: LifeIndicesBean = this.adapter.lifeIndices[position]
            this.adapter.selectedIndex = lifeIndex4
            val link: String? = lifeIndex4.link
            if (link != null) {
                // selectedIndex was assigned just above, so the non-null assertion holds here.
                val selectedIndex3: LifeIndicesBean = this.adapter.selectedIndex!!
                val link1: String? = selectedIndex3.link
                val trackedLink = AppHelper.appendAdPathParams(link1, adStat)
                LogUtils.i(StringDecoder.decode(""), StringDecoder.decode("") + link1 + StringDecoder.decode("") + trackedLink)
                CommonUtils.openLink(trackedLink, AppContextHolder.Holder.INSTANCE.getContext())
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
            }
        } else {
            val lifeIndex3: LifeIndicesBean = this.adapter.lifeIndices[position]
            val selectedIndex1: LifeIndicesBean = lifeIndex3
            this.adapter.selectedIndex = selectedIndex1
            // Any other lifeType opens a dialog. The context is cast to Activity, so the item view
            // must belong to an Activity.
            val context: Context? = holder.itemView.getContext()
            if (context != null) {
                LifeIndexDialog(context as Activity, this.adapter.selectedIndex).show()
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
            } else {
                // A null context still tracks the click before the exception is thrown, so the
                // click is reported on this path too.
                val nullPointerException: Throwable = NullPointerException(StringDecoder.decode(""))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                throw nullPointerException
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
