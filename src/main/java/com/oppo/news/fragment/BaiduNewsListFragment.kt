/*
 * Builds a list screen of channel pages: each entry in channels gets its own
 * BaiduNewsContentFragment, and these are hosted in a ViewPager2 that the user cannot swipe. On
 * the first load, a TabMarginAdjuster is posted to the tab layout. With more than one title, a
 * TabLayoutMediator links the tab layout to the pager and the tab layout is then hidden. A
 * page-change callback recolours the tab text views. An analytics event is sent when source is
 * non-empty.
 */
package com.oppo.news.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.oppo.news.R
import com.oppo.news.adapter.ChannelPagerAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.obraren.tools.fragment.LayoutBaseFragment
import org.json.JSONObject
import unnamed.Constants
import unnamed.StringDecoder
import unnamed.TabConfigurator
import unnamed.TabMarginAdjuster

class BaiduNewsListFragment : LayoutBaseFragment() {
    /**
     * Assigned only when titles holds more than one entry, so reading it in any other case throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tabLayoutMediator: TabLayoutMediator

    override fun getLayoutId(): Int {
        return R.layout.fragment_baidu_news_list
    }

    /**
     * Assigned only inside activity?.let, so it stays uninitialized if the fragment has no
     * activity.
     */
    private lateinit var pagerAdapter: ChannelPagerAdapter

    val titles = arrayListOf(StringDecoder.decode(""))
    private val channels = arrayListOf(StringDecoder.decode(""))

    /**
     * Holds one fragment per channel, in channel order, so page index i shows channels[i].
     */
    private var contentFragments: MutableList<BaiduNewsContentFragment> = ArrayList()


    private var tabViews = ArrayList<TextView>()
    private val normalColor = Color.parseColor(StringDecoder.decode(""))
    private val selectedColor = Color.parseColor(StringDecoder.decode(""))

    /**
     * Decides both whether the tab margins are adjusted and whether each child shows its title
     * bar.
     */
    var firstLoad: Boolean = true

    /**
     * An empty value suppresses the tracking event at the end of lazyFetchData.
     */
    var source: String = ""

    companion object {
    }

    override fun lazyFetchData() {
        // 仅首次加载时调整tab_layout
        if (firstLoad) {
            // 使用post确保在布局完成后执行
            requireView().findViewById<TabLayout>(R.id.tab_layout).post(TabMarginAdjuster(this@BaiduNewsListFragment))
        }
        // 创建Fragment实例
        for (i in channels) {
            val baiduNewsContentFragment = BaiduNewsContentFragment()
            baiduNewsContentFragment.channelId = i
            baiduNewsContentFragment.lsShowEnabled = false
            // Child title bars are shown only on the first load.
            baiduNewsContentFragment.titleBarVisible = firstLoad
            contentFragments.add(baiduNewsContentFragment)
        }
        // 设置适配器
        activity?.let { activity ->
            pagerAdapter = ChannelPagerAdapter(contentFragments, activity)
            // Swiping is disabled, so pages change only through code or the tab mediator.
            requireView().findViewById<ViewPager2>(R.id.viewPager).setUserInputEnabled(false)
            requireView().findViewById<ViewPager2?>(R.id.viewPager)?.apply {
                // 正确设置ViewPager2内部RecyclerView的clipChildren
                try {
                    // The first child of ViewPager2 is expected to be its internal RecyclerView;
                    // the type check and the empty catch let setup continue if it is not.
                    val recyclerView = getChildAt(0)
                    if (recyclerView is RecyclerView) {
                        recyclerView.clipChildren = false
                        recyclerView.clipToPadding = false
                    }
                } catch (e: Exception) {
                }
                // Keeps every page alive; for example, three channels give a limit of 3.
                // ViewPager2 rejects 0, so channels must not be empty.
                offscreenPageLimit = contentFragments.size
                adapter = pagerAdapter
                clipChildren = false
                clipToPadding = false

                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Resets every tab view to one colour, then highlights the selected one;
                        // getOrNull skips any position that has no tab view.
                        for (index in 0 until tabViews.size) {
                            tabViews.getOrNull(index)?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                        }
                        // 设置当前选中Tab为选中状态（颜色）
                        tabViews.getOrNull(position)?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    }
                })

            }
        }

        // TabLayout与ViewPager2联动
        // 多于一个选项卡时绑定联动，随后隐藏TabLayout
        if (titles.size > 1) {
            tabLayoutMediator = TabLayoutMediator(
                requireView().findViewById<TabLayout>(R.id.tab_layout),
                requireView().findViewById<ViewPager2>(R.id.viewPager),
                TabConfigurator(this@BaiduNewsListFragment)
            )
            requireView().findViewById<TabLayout>(R.id.tab_layout).apply {
                // 设为 false，使得指示器的宽度等于 Tab 内容宽度
                setTabIndicatorFullWidth(false)
            }
            tabLayoutMediator.attach()
            // The mediator is attached before the tab layout is hidden, so tabs are still built
            // and linked while invisible.
            requireView().findViewById<TabLayout>(R.id.tab_layout).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(source)) {
            // Sends source together with Constants.trackingValue as event properties.
            val json = JSONObject()
            json.put(StringDecoder.decode(""), source)
            json.put(StringDecoder.decode(""), Constants.trackingValue)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), json)
        }
    }
}
