/*
 * Handles the same container logic as AdLoadListener but holds no ad worker. On load, it empties
 * the fragment's ad container only when that container is this listener's view group, and it does
 * not show the ad itself. On show, it makes the container visible and reports the show. A null
 * adPath passes nulls to the reporter instead of throwing.
 */
package com.obraren.weather.citymanager.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.obraren.weather.R
import unnamed.EventReporter

class AdShowedListener(
    private val viewGroup: ViewGroup,
    private val fragment: CityManagerFragment,
    private val activity: FragmentActivity
) : SimpleAdListener() {
    override fun onAdLoaded() {
        if (viewGroup == fragment.view?.findViewById<View>(R.id.fl_ad_container)) {
            fragment.view?.findViewById<FrameLayout>(R.id.fl_ad_container)?.removeAllViews()
        }

    }
    override fun onAdShowed() {
        super.onAdShowed()
        fragment.view?.findViewById<FrameLayout>(R.id.fl_ad_container)?.visibility = View.VISIBLE
        EventReporter.getInstance(fragment.context).reportActivityShow(fragment.adPath?.activityEntrance, fragment.adPath?.activitySource)
    }
}
