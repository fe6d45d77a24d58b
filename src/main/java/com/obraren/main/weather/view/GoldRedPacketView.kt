/*
 * Shows a tappable red-packet coin widget that opens one of two reward dialogs and reacts to coin
 * events from a shared MineViewModel. When inflated, it resolves the view model, registers
 * observers, inflates its layout into itself and hooks up throttled clicks. It also wires each
 * dialog's finish callback, renders the stored count and starts a periodic shake. Both dialogs
 * receive the same rewardState object, and its type field (1 for the video dialog, 2 for the flow
 * dialog) records which one last filled it.
 */
package com.obraren.main.weather.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding2.view.RxView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper.RedPacketFlowDialog
import com.obraren.weather.dialog.DialogHelper.RedPacketVideoDialog
import com.obraren.weather.model.bean.ReceiveFloatingCoinsBean
import com.obraren.weather.viewmodel.MineViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.ResponseCallbackWrapper
import unnamed.AppHelper
import unnamed.CalendarPrefs
import unnamed.CoinCountObserver
import unnamed.FloatingCoinsObserver
import unnamed.ItemSpec
import unnamed.RedPacketCallback
import unnamed.RequestBuilder
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.TimePulse
import unnamed.WeatherApi
import unnamed.WeatherApiClient
import unnamed.getColorOr
import java.util.concurrent.TimeUnit

class GoldRedPacketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Because the layout is inflated into this view as its root, inflate returns this same view,
     * so redPacketView ends up referencing the widget itself.
     */
    var redPacketView: View? = null
    var iconView: ImageView? = null
    var tipView: TextView? = null
    var countView: TextView? = null

    /**
     * The dialogs are created lazily and then reused, so finish callbacks assigned in
     * onFinishInflate persist across every later show call.
     */
    private val mRedPacketFlowDialog: RedPacketFlowDialog by lazy { RedPacketFlowDialog() }
    private val mRedPacketVideoDialog: RedPacketVideoDialog by lazy { RedPacketVideoDialog() }

    var viewModel: MineViewModel? = null

    private val scope: CoroutineScope = MainScope()

    //金币数据源
    var rewardState: ItemSpec = ItemSpec(StringDecoder.decode(""),
        CalendarPrefs.REWARD_VIDEO_LABEL, 1)

    /**
     * Calls shake on this view each time it fires, and is started only at the end of
     * onFinishInflate.
     */
    val countdownTimer: TimePulse = TimePulse(1000L, 4000L, { shake(this) })

    companion object {

        // The keyframes 0, -15, 0, 15 repeat twice over 500 ms, giving two full swings in each
        // direction before the view settles back at 0.
        private fun shake(view: GoldRedPacketView) {
            val animator = ObjectAnimator.ofFloat(
                view, StringDecoder.decode(""), 0F, -15F, 0F, 15F, 0F, -15F, 0F, 15F, 0F
            )
            animator.duration = 500
            animator.start()
        }

        /**
         * 奖励视频dialog
         */
        private fun showVideoDialog(view: GoldRedPacketView, event: Any?) {
            AppHelper.trackEvent(StringDecoder.decode(""), StatsTracker.toEventProperties(HashMap<String, String>().apply {
                put(StringDecoder.decode(""), StringDecoder.decode(""))
            }))
            // Resets the shared state to the video shape (type 1) so the video finishCallback's
            // type check passes even if the flow dialog set type 2 earlier.
            view.rewardState.index = 0
            view.rewardState.size = 0
            view.rewardState.label = CalendarPrefs.REWARD_VIDEO_LABEL
            view.rewardState.type = 1
            // If no FragmentManager can be found for the context, the dialog is silently not
            // shown, although the event was already tracked.
            val manager: FragmentManager? = AppHelper.getFragmentManager(view.context)
            if (manager != null) {
                view.mRedPacketVideoDialog.run {
                    itemSpec = view.rewardState
                    source = StringDecoder.decode("")
                    show(manager, StringDecoder.decode(""))
                }
            }
        }
    }

    /**
     * 流量红包弹窗
     */
    fun showRedPacketFlowDialog(bean: ReceiveFloatingCoinsBean) {
        // Type 2 marks the shared state as a flow packet, which stops the video dialog's
        // finishCallback from firing a claim request until showVideoDialog resets it.
        rewardState.type = 2
        rewardState.label = CalendarPrefs.INSTANCE.getPrefs().getString(CalendarPrefs.PHONE_NUMBER, StringDecoder.decode(""))
            ?: StringDecoder.decode("")
        // Here size holds the granted coin and index holds the running total, reusing ItemSpec
        // fields for a different meaning than in the video case.
        bean.run {
            rewardState.size = coin
            rewardState.index = totalCoin
            //保存流量领取频率
            CalendarPrefs.saveFloatingCoinFrequency(floatingCoinFrequency)

        }
        val manager: FragmentManager? = AppHelper.getFragmentManager(context)
        if (manager != null) {
            mRedPacketFlowDialog.run {
                itemSpec = rewardState
                source = StringDecoder.decode("")
                show(manager, StringDecoder.decode(""))
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        context ?: return

        //宿主可能是 Fragment 或 FragmentActivity
        val host: Any = context
        // Yields null for any other context type, in which case no observers are registered and
        // every viewModel?. call below becomes a no-op.
        val model: MineViewModel? = when (host) {
            is Fragment -> host.activity?.let { activity ->
                ViewModelProvider(host.viewModelStore,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application))
                    .get(MineViewModel::class.java)
            }
            is FragmentActivity -> ViewModelProvider(host.viewModelStore,
                ViewModelProvider.AndroidViewModelFactory.getInstance(host.application))
                .get(MineViewModel::class.java)
            else -> null
        }

        if (model != null) {
            val owner: LifecycleOwner? = when (host) {
                is Fragment -> host.viewLifecycleOwner
                is FragmentActivity -> host
                else -> null
            }
            // Both observers are attached only when a lifecycle owner exists, so they stop
            // receiving updates when that owner is destroyed.
            if (owner != null) {
                model.floatingCoinsEvent.observe(owner, FloatingCoinsObserver(this))
                model.coinCount.observe(owner, CoinCountObserver(this))
            }
        }
        viewModel = model

        val containerView = LayoutInflater.from(context).inflate(R.layout.layout_calendar_got_red_packet, this)?.apply {
            val coinView = findViewById<LottieAnimationView>(R.id.cgrp_coin)

            countView = findViewById(R.id.cgrp_count)
            tipView = findViewById(R.id.cgrp_tip)
            iconView = findViewById(R.id.cgrp_icon)

            // throttleFirst passes only the first tap in each two-second window, so a double tap
            // cannot open the video dialog twice.
            RxView.clicks(this).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showVideoDialog(this@GoldRedPacketView, it)
                } //点击事件
        }
        redPacketView = containerView


        //红包金币领取
        mRedPacketVideoDialog.finishCallback = {
            if (rewardState.type == 1) {
                // The claim request is built from a URL from AppHelper and enqueued
                // asynchronously, with RedPacketCallback receiving the view model so the response
                // can update it.
                viewModel?.run {
                    val client = WeatherApiClient.getInstance()
                    val callback = RedPacketCallback(this)
                    WeatherApi.getInstance()
                    val apiCallback = ResponseCallbackWrapper(client, callback)
                    RequestBuilder.create(AppHelper.getRequestUrl(StringDecoder.decode("")))
                        .enqueue(apiCallback)
                }
            }
        }


        //流量红包领取
        mRedPacketFlowDialog.finishCallback = {
            viewModel?.run {
                // Posting 1 to coinCount notifies the CoinCountObserver registered above;
                // postValue makes this work even if the callback runs off the main thread.
                coinCount?.postValue(1)
            }

        }
        scope.launch {
            // Falls back to 10 when no count has been stored yet, so a fresh install shows the
            // enabled state.
            val curCount = CalendarPrefs.INSTANCE.getPrefs().sharedPreferences.getInt(CalendarPrefs.CASH_COUNT, 10)
            countView?.text = "$curCount${StringDecoder.decode("")}"

            redPacketView?.run {
                // For example, a stored count of 0 gives the unclickable background, the un_normal
                // tip color and a hidden icon, while 3 gives the enabled look.
                val result = curCount > 0
                tipView?.text = if (result) StringDecoder.decode("") else StringDecoder.decode("")
                tipView?.setTextColor((if (result) R.color.calendar_receive_gold_normal_color
                    else R.color.calendar_receive_gold_un_normal_color).getColorOr())
                iconView?.visibility = if (result) View.VISIBLE else View.GONE
                isClickable = result
                setBackgroundResource(if (result) R.drawable.icon_calendar_red_packet else R.drawable.icon_calendar_red_packet_unclickable)
            }
        }

        AppHelper.trackEvent(StringDecoder.decode(""), StatsTracker.toEventProperties(HashMap<String, String>().apply {
            put(StringDecoder.decode(""), StringDecoder.decode(""))
        }))

        // Started last so the first shake cannot run before the layout has been inflated.
        countdownTimer.start()
    }

}
