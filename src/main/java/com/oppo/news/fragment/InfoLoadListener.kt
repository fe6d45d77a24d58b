/*
 * Receives the result of the news preload started by BaiduNewsContentFragment and updates that
 * fragment's view. On success it places the first loaded channel's fragment into the container,
 * issues weather queries when lsShowEnabled is set, and schedules a DelayedChannelTask through
 * ThreadHelper. On failure it hides the loading animation, shows a toast, logs the message and
 * issues weather queries. It holds the activity and the owning fragment for as long as the
 * listener is kept.
 */
package com.oppo.news.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.oppo.news.R
import com.xm.ark.content.base.info.InfoListener
import com.xm.ark.content.base.info.InfoLoader
import unnamed.DelayedChannelTask
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.WeatherServiceLocator

class InfoLoadListener( private val activity: FragmentActivity,private val owner:BaiduNewsContentFragment): InfoListener {
    override fun onLoaded(loader: InfoLoader, channels: MutableList<String>?) {

        // Skips the update when the activity is closing or the fragment's view is gone, because
        // the transaction and findViewById below need both.
        if (activity.isDestroyed || activity.isFinishing || owner.view == null) {
            return
        }
        // channels!! throws on a null list and [0] throws on an empty one; a null fragment from
        // loadFragment ends the callback without touching the container.
        val infoFragment = loader.loadFragment(channels!![0]) ?: return
        val infoTransaction = owner.childFragmentManager.beginTransaction()
        infoTransaction.replace(R.id.fragment_container, infoFragment)
        // commitAllowingStateLoss lets the replace go through even after the owner's state is
        // saved, at the cost of that change not being restored.
        infoTransaction.commitAllowingStateLoss()
        (owner.view?.findViewById<FrameLayout>(R.id.fragment_container))!!.visibility =
                View.VISIBLE

        LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""));


        if (owner.lsShowEnabled){
            WeatherServiceLocator.getInstance().weatherService?.queryWeather(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")

            )

            WeatherServiceLocator.getInstance().weatherService?.queryWeather(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")

            )
        }

        // Unlike the error path, this path does not hide the loading animation itself.
        ThreadHelper.postDelayedOnMain(
                DelayedChannelTask(
                        activity,
                        owner
                ), 1500

        )
    }

    override fun onLoadedError(message: String?) {
        BaiduNewsContentFragment.hideLoadingAnimation(owner)
        Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        // The SDK message is appended to the log text; a null message is appended as the text
        // null.
        LogUtils.e(StringDecoder.decode(""), StringDecoder.decode("") + message)
        WeatherServiceLocator.getInstance().weatherService?.queryWeather(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")

        )

        if (owner.lsShowEnabled){
            WeatherServiceLocator.getInstance().weatherService?.queryWeather(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")

            )
        }
    }
}
