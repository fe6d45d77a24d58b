/*
 * Hosts a weather chat screen. getViewBinding binds the layout by hand. initView starts a Lottie
 * entrance animation, sets up a vertical list backed by ImRoomAdapter, and hands back and send
 * taps to listener objects that hold this activity. initData finds the city either from a live
 * location request or from stored cities, and both routes end in the same CityChatCallback. Any
 * speech from TtsPlayer is stopped whenever the activity pauses.
 */
package com.obraren.littleweather.page.chatbot

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnetor.server.ctsbroach.R
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.PermissionUtils
import com.quavafen.template.databinding.ActivityChatBinding
import com.obraren.littleweather.page.chatbot.adapter.ImRoomAdapter
import com.obraren.weather.model.bean.WeatherRobotContentBean
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tools.view.FakeStatusBar
import com.obraren.weather.WeatherFragment
import java.util.ArrayList
import java.util.Random
import unnamed.ActivityHolder2
import unnamed.ChatAnimatorListener
import unnamed.ChatBackClickListener
import unnamed.ChatSendClickListener
import unnamed.CityChatCallback
import unnamed.CityRepository
import unnamed.LocationCityCallback
import unnamed.LocationHelper
import unnamed.LocationResultHandler
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.TtsPlayer

/**
 * 显示一个聊天界面
 */
class ChatActivity : AbstractActivity<ActivityChatBinding>() {

    companion object {
        const val initialIndex = 0
    }

    var mChatMessages: ArrayList<WeatherRobotContentBean>? = null

    /**
     * Created in initView and attached to rv_list, so it stays null until initView has run.
     */
    var chatAdapter: ImRoomAdapter? = null

    override fun initView() {
        binding.lottieChatBotEntrance.setAnimation(StringDecoder.decode(""))
        binding.lottieChatBotEntrance.playAnimation()
        binding.lottieChatBotEntrance.addAnimatorListener(ChatAnimatorListener(
            Random(),
            this
        ))
        //列表
        binding.rvList.setHasFixedSize(true)
        binding.rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        chatAdapter = ImRoomAdapter(this)
        binding.rvList.adapter = chatAdapter
        binding.ivBack.setOnClickListener(ChatBackClickListener(this))
        binding.tvBottomBtn.setOnClickListener(ChatSendClickListener(this))
    }

    /**
     * Each required view is looked up in turn, and missingId is moved forward just before each
     * lookup, so when a view is absent the thrown message names exactly that view. For example, if
     * fake_status_bar and iv_back exist but the Lottie view does not, missingId holds
     * lottie_chatBotEntrance when the chain falls through to the throw. The root is cast to
     * ConstraintLayout, so any other root type fails with a cast exception.
     */
    override fun getViewBinding(inflater: LayoutInflater): ActivityChatBinding {
        StatsTracker.setup(this, false)
        val view = inflater.inflate(R.layout.pa, null, false)
        // 逐个查找布局中的控件，缺少任何一个时抛出异常并带上缺失控件的资源名
        var missingId = R.id.fake_status_bar
        val fakeStatusBar: FakeStatusBar? = view.findViewById(R.id.fake_status_bar)
        if (fakeStatusBar != null) {
            missingId = R.id.iv_back
            val ivBack: ImageView? = view.findViewById(R.id.iv_back)
            if (ivBack != null) {
                missingId = R.id.lottie_chatBotEntrance
                val lottieChatBotEntrance: LottieAnimationView? = view.findViewById(R.id.lottie_chatBotEntrance)
                if (lottieChatBotEntrance != null) {
                    missingId = R.id.rv_list
                    val rvList: RecyclerView? = view.findViewById(R.id.rv_list)
                    if (rvList != null) {
                        missingId = R.id.tv_bottom_btn
                        val tvBottomBtn: ImageView? = view.findViewById(R.id.tv_bottom_btn)
                        if (tvBottomBtn != null) {
                            return ActivityChatBinding(
                                view as ConstraintLayout,
                                fakeStatusBar,
                                ivBack,
                                lottieChatBotEntrance,
                                rvList,
                                tvBottomBtn
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun onPause() {
        super.onPause()
        // Stops any speech still playing so that it does not go on after the chat screen leaves
        // the foreground.
        TtsPlayer.getInstance().stopSpeaking()
    }

    /**
     * Both branches pass the same CityChatCallback, each wrapped in a different handler, so the
     * chat goes on the same way whether the city comes from a location fix or from stored cities.
     */
    override fun initData() {
        val cb = CityChatCallback(this)
        // The live route needs both the checked permission and location enabled on the device; if
        // either is false, the stored city list is queried instead.
        if (PermissionUtils.isGranted(StringDecoder.decode("")) && WeatherFragment.isLocationEnabled(this)) {
            LocationHelper.getInstance().requestLocation(LocationCityCallback(this, cb))
        } else {
            val cityRepositoryByRoom:CityRepository = CityRepository.getInstance(ActivityHolder2.Holder.INSTANCE.getContext())
            cityRepositoryByRoom.queryCities(LocationResultHandler(this, cb))
        }
    }
}
