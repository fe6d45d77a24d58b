/*
 * Home page fragment registered under a router path. It hosts a ViewPager2 with swiping disabled,
 * tied to a TabLayout through TabLayoutMediator. initView picks one or two tab titles from a
 * cached config flag and sets float-button visibility from a field this class never sets to true.
 * It also wires click, tab-configuration and tab-selection listeners that each receive this
 * fragment. setUserVisibleHint tracks an analytics event the first time the page becomes visible.
 */
package com.quavafen.wallpaper.realpage.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.databinding.FragmentLazyHomeBinding
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeAdapter
import com.quavafen.wallpaper.realpage.home.vm.LazyHomeViewModel
import com.obraren.tool.base.fragment.AbstractFragment
import org.json.JSONException
import org.json.JSONObject
import unnamed.ConfigCache
import unnamed.StringDecoder
import unnamed.TabConfigurator
import unnamed.TabSelectListener
import unnamed.ViewClickListener

// 在需要标识的组件上（如Fragment）添加注解
@Route(path = "/wallpaper/homeFragment")
class LazyHomeFragment : AbstractFragment() {

    companion object {
        const val defaultFlag = 0
    }

    private val viewModel: LazyHomeViewModel by viewModels()

    /**
     * The default holds two titles. initView reassigns it before the adapter and mediator are set
     * up.
     */
    var tabTitles: Array<String> = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))

    /**
     * This makes the visibility event fire only once per fragment instance.
     */
    private var firstVisible = true
    private var showFloatButton = false
    private var pendingCallback: (() -> Unit)? = null


    /**
     * 初化始UIView
     */
    override fun initView() {
        // flagValid is checked first, so isFlagEnabled() runs only when it is false.
        if (ConfigCache.flagValid || ConfigCache.isFlagEnabled()) {
            tabTitles = arrayOf(StringDecoder.decode(""))
        } else {
            // Tabs added by hand here and below are not kept: TabLayoutMediator.attach() removes
            // all tabs and rebuilds them from the adapter's item count.
            tabTitles = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
            (binding as FragmentLazyHomeBinding).tabLayout.addTab((binding as FragmentLazyHomeBinding).tabLayout.newTab())
        }

        if (showFloatButton) {
            (binding as FragmentLazyHomeBinding).tvFloatBtn.visibility = View.VISIBLE
        } else {
            (binding as FragmentLazyHomeBinding).tvFloatBtn.visibility = View.GONE
        }

        (binding as FragmentLazyHomeBinding).tvFloatBtn.setOnClickListener(ViewClickListener(this))

        (binding as FragmentLazyHomeBinding).tabLayout.addTab((binding as FragmentLazyHomeBinding).tabLayout.newTab())
        // 初始化ViewPager2
        (binding as FragmentLazyHomeBinding).viewPager.adapter = LazyHomeAdapter(this)
        //控制是否允许滑动
        (binding as FragmentLazyHomeBinding).viewPager.isUserInputEnabled = false

        // 创建Tab与ViewPager2的双向绑定
        TabLayoutMediator(
            (binding as FragmentLazyHomeBinding).tabLayout,
            (binding as FragmentLazyHomeBinding).viewPager,
            TabConfigurator(this)
        ).attach()

        // 监听Tab切换
        (binding as FragmentLazyHomeBinding).tabLayout.addOnTabSelectedListener(TabSelectListener(this))
        (binding as FragmentLazyHomeBinding).viewPager.currentItem = 0


    }

    /**
     * 创建viewbinding
     */
    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        // The layout is inflated without a parent, so the container argument is ignored.
        val binding = FragmentLazyHomeBinding.bind(
            inflater.inflate(
                R.layout.fragment_lazy_home, null, false
            )
        )
        return binding
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only the first call with true tracks the event. Later visibility changes find
        // firstVisible already false.
        if (isVisibleToUser && firstVisible) {
            firstVisible = false
            val paramValue = StringDecoder.decode("")
            // If building the params throws, the tracking call is skipped entirely.
            try {
                val eventParams = JSONObject()
                eventParams.put(StringDecoder.decode(""), paramValue)
                SensorsDataAPI.sharedInstance()
                    .track(StringDecoder.decode(""), eventParams)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }


    }

    /**
     * 初始化数据
     */
    override fun initData() {

    }


}
