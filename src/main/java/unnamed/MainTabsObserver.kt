/*
 * Builds the main screen's pages and tabs from the list of tab descriptions delivered to this
 * observer. An empty list shows the error view and stops. Otherwise the list is sorted, and each
 * entry becomes a fragment chosen by its type and id. The fragments go into a new pager adapter,
 * which the view pager and the tab view share. Each tab's custom view is then filled, with the
 * first tab styled as selected. The list, the fragments and the adapter are kept on the activity,
 * where the page change listener and the tab view can also reach them.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.solnetor.server.ctsbroach.R as CtsR
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.oppo.news.fragment.BaiduNewsListFragment
import com.quavafen.template.R
import com.quavafen.template.module.fuli.SceneSdkWebFragment
import com.quavafen.template.module.main.MainActivity
import com.quavafen.template.module.main.MainTabPageChangeListener
import com.quavafen.template.module.main.MainViewModel
import com.quavafen.template.module.main.adapter.MainSectionsPagerAdapter
import com.quavafen.template.module.main.view.MainTabView
import com.quavafen.template.module.main.view.NoSlideViewPager
import com.quavafen.wallpaper.realpage.home.LazyHomeFragment
import com.obraren.littleweather.page.fragment.GreatDaysOutSideFragment
import com.obraren.littleweather.page.fragment.GreatUtilsFragment
import com.obraren.littleweather.page.fragment.GreatWeatherFragment
import com.obraren.tools.bean.MainTabBean
import com.obraren.weather.AirQualityFragment
import com.obraren.weather.WeatherFragment
import com.obraren.weather.fragment.Weather15DayFragment
import com.obraren.weather.setting.SettingFragment
import com.obraren.weather.smartnotify.SmartNotifyFragment
import java.util.Collections
import java.util.Objects

class MainTabsObserver(
    val activity: MainActivity,
    val viewModel: MainViewModel
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        val activity = activity
        // This is an unchecked cast, so a value that is not a list fails here with
        // ClassCastException.
        val newBeans = o as MutableList<MainTabBean>

        // On an empty list, the activity's earlier tabs, fragments and adapter stay as they were,
        // and only the two status views change.
        if (newBeans.isEmpty()) {
            activity.findViewById<View>(R.id.error_view).setVisibility(View.VISIBLE)
            activity.findViewById<View>(R.id.loading_view).setVisibility(View.GONE)
            return
        }

        // The activity keeps this same list instance, so the in-place sort below also reorders
        // activity.tabBeans.
        activity.tabBeans = newBeans
        activity.findViewById<View>(R.id.error_view).setVisibility(View.GONE)
        activity.findViewById<View>(R.id.loading_view).setVisibility(View.GONE)

        val tabView = activity.findViewById<MainTabView>(R.id.tab_view)
        Objects.requireNonNull(tabView)
        if (newBeans.isNotEmpty()) {
            val appContext = tabView.getContext().getApplicationContext()
            for (bean in newBeans) {
                if (bean == null) continue
                Glide.with(appContext).downloadOnly().load(bean.getIconUnSelect())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                Glide.with(appContext).downloadOnly().load(bean.getIconSelected())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            }
        }

        val fragments = ArrayList<Fragment>()
        // The sort happens before fragments are built, so page order, tab positions and the list
        // seen by the page change listener all follow the comparator's order.
        Collections.sort(newBeans, MainTabComparator)

        val count = newBeans.size
        for (i in 0 until count) {
            var fragment: Fragment? = null
            val args = Bundle()
            val bean = newBeans[i]

            // Type 1 picks a built-in fragment by id, and types 2 and 4 get a web fragment. Any
            // other type adds no fragment, so each later fragment sits one position lower than its
            // entry in newBeans.
            when (bean.getType()) {
                1 -> {
                    // Some pairs of ids share a screen: for example, 143 and 144 both give
                    // LazyHomeFragment. Any type-1 id not listed falls through to
                    // AirQualityFragment.
                    fragment = when (bean.getId()) {
                        83 -> WeatherFragment()
                        84 -> Weather15DayFragment()
                        143, 144 -> LazyHomeFragment()
                        200, 209 -> GreatDaysOutSideFragment()
                        202, 211 -> GreatUtilsFragment()
                        15 -> {
                            val newsFragment = BaiduNewsListFragment()
                            newsFragment.source = StringDecoder.decode("")
                            newsFragment.firstLoad = true
                            newsFragment
                        }
                        150, 159 -> {
                            // These flags live on SettingFragment itself, so they are shared by
                            // all its instances. They are set before this instance is created.
                            SettingFragment.isAccountSecurityHidden = true
                            SettingFragment.showBackButton = false
                            SettingFragment()
                        }
                        199, 208 -> GreatWeatherFragment()
                        93 -> SmartNotifyFragment()
                        else -> AirQualityFragment()
                    }
                }
                2, 4 -> fragment = SceneSdkWebFragment()
            }

            if (fragment != null) {
                // Each created fragment receives the entry's id, url and title as arguments, and
                // the fragment reads them later.
                args.putInt(StringDecoder.decode(""), bean.getId())
                args.putString(StringDecoder.decode(""), bean.getUrl())
                args.putString(StringDecoder.decode(""), bean.getTitle())
                fragment.setArguments(args)
                fragments.add(fragment)
            }
        }

        activity.fragments = fragments
        // Each non-empty delivery creates a new adapter. It also adds one more page change
        // listener to the pager, because the add call does not replace earlier listeners.
        activity.pageAdapter = MainSectionsPagerAdapter(activity.getSupportFragmentManager())
        activity.findViewById<NoSlideViewPager>(R.id.view_pager).addOnPageChangeListener(
            MainTabPageChangeListener(activity, newBeans)
        )

        val pageFragments = activity.fragments
        // The fragments are read back from the activity's nullable property, so the rest of the
        // setup runs only if that property holds a list.
        if (pageFragments != null) {
            activity.pageAdapter?.fragments = pageFragments
            activity.findViewById<MainTabView>(R.id.tab_view)
                .setFragmentAdapter(activity.pageAdapter)
            activity.findViewById<NoSlideViewPager>(R.id.view_pager)
                .setAdapter(activity.pageAdapter)
            // The limit equals the page count, so every page is inside the pager's offscreen
            // limit.
            activity.findViewById<NoSlideViewPager>(R.id.view_pager)
                .setOffscreenPageLimit(pageFragments.size)
            activity.pageAdapter?.notifyDataSetChanged()

            val mainTabView = activity.findViewById<MainTabView>(R.id.tab_view)
            mainTabView.tabBeans = newBeans

            // Tab j is styled from newBeans[j]. Tab 0 gets the selected icon and color, and its id
            // is recorded as selectedTabId. All other tabs get the unselected icon and the normal
            // color. Every tab gets its title.
            for (j in newBeans.indices) {
                val bean2 = newBeans[j]
                val tab = mainTabView.getTabAt(j)
                if (tab != null) {
                    tab.setTag(bean2)
                    tab.setCustomView(CtsR.layout.item_main_tab)
                    // The custom view comes from the item layout just set. Tabs whose view or icon
                    // and name children are missing are left unstyled.
                    val customView = tab.getCustomView()
                    if (customView != null) {
                        val tabIcon = customView.findViewById<ImageView>(CtsR.id.tab_icon)
                        val tabName = customView.findViewById<TextView>(CtsR.id.tab_name)

                        if (bean2 != null && tabIcon != null && tabName != null) {
                            val ctx = mainTabView.getContext().getApplicationContext()
                            bean2.getId()

                            if (j == 0) {
                                if (ctx is Activity) {
                                    ctx.setTitle(bean2.getTitle())
                                }
                                mainTabView.selectedTabId = bean2.getId()
                                mainTabView.loadTabIcon(
                                    ctx,
                                    tabIcon,
                                    bean2.getIconSelected()
                                )
                                tabName.setTextColor(mainTabView.selectedColor)
                            }

                            if (j != 0) {
                                mainTabView.loadTabIcon(
                                    ctx,
                                    tabIcon,
                                    bean2.getIconUnSelect()
                                )
                                tabName.setTextColor(mainTabView.normalColor)
                            }
                            tabName.setText(bean2.getTitle())
                        }
                    }
                }
            }

            // Like the page listener, this adds one more tab-selection listener each time a
            // non-empty list arrives.
            mainTabView.addOnTabSelectedListener(MainTabSelectListener(mainTabView))
        }
    }
}
