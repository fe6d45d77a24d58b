/*
 * Shows one day's weather as a vertical list through DayWeatherAdapter, with ad behaviour tied to
 * visibility. onCreate reads the position and city values from the arguments and takes a
 * PageConfigBean out of PageConfigCache.pending, under a key that ends in the position.
 * lazyFetchData, which needs the view and so runs after onCreate, builds the adapter, attaches the
 * scroll and touch listeners, registers for events and passes the config and position to the
 * adapter. scrollOffset is public so that DayWeatherScrollListener can keep it current.
 */
package com.obraren.weather

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.adapter.DayWeatherAdapter
import com.obraren.weather.model.bean.PageConfigBean
import unnamed.AppLogger
import unnamed.DayWeatherCallback
import unnamed.EventRegistry
import unnamed.PageConfigCache
import unnamed.StringDecryptor

@Route(path = "/weather/DayWeatherFragment")
class DayWeatherFragment : LayoutBaseFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    private var cityKey: String? = null
    private var cityCode: String? = null
    private var position = 0
    /**
     * Vertical scroll distance in pixels, maintained only by DayWeatherScrollListener.
     */
    var scrollOffset = 0
    private var pageConfig: PageConfigBean? = null

    private var adapter: DayWeatherAdapter? = null;

    override fun getLayoutId(): Int {
        return R.layout.weather_day_fragment
    }

    override fun lazyFetchData() {
        view?.findViewById<RecyclerView>(R.id.content_recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = DayWeatherAdapter(cityKey, cityCode, childFragmentManager, activity, null, null).also {
                this@DayWeatherFragment.adapter = it
            }
            addOnScrollListener(DayWeatherScrollListener(this@DayWeatherFragment))
            addOnItemTouchListener(DayWeatherTouchListener(this@DayWeatherFragment))
        }
        EventRegistry.register(StringDecryptor.decrypt("JiM7NgAmOwB+LmggKilrdiYrKWInLGdwJylwPyspYyIlL2sxJhsnJiE2ORQkLiI3Lg=="), this, DayWeatherCallback(this))
        // pageConfig may be null here if nothing was pending under this fragment's key.
        adapter?.setPageData(pageConfig, position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.d(StringDecryptor.decrypt("ITt2ZixkcGIRC0EWDEUO"), DayWeatherFragment::class.java.simpleName + StringDecryptor.decrypt("NAwxEho2OhgM"))
        arguments?.apply {
            // getInt returns 0 when the key is absent, matching DEFAULT_INDEX.
            position = getInt(StringDecryptor.decrypt("PAoxAQ"));
            getString(StringDecryptor.decrypt("MBobLg8hIhU2OQw7OjA="))?.let {
                cityKey = it
            }
            getString(StringDecryptor.decrypt("MBobLg8hIhU0Pw4yOw=="))?.let {
                cityCode = it
            }
        }
        // The position is appended to a fixed prefix, so position 3 gives the prefix followed by
        // "3".
        val key = "${StringDecryptor.decrypt("KxUABzg7NR05JxA8")}$position"
        AppLogger.d(StringDecryptor.decrypt("ITt2ZilwLjtjAEEWFEUOLC9qK34pYy4r"), StringDecryptor.decrypt("A0crAVYyNxM2MgA/Iz4WSAAxAUV/") + key + StringDecryptor.decrypt("QlIvFgF5OxpSIA==") + Thread.currentThread().name)
        // remove consumes the entry, so only the first fragment created for a position gets it.
        // The as? cast yields null when the entry is absent or of another type.
        pageConfig = PageConfigCache.pending.remove(key) as? PageConfigBean
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        adapter?.pauseInsertAds()
        userVisible = false
    }

    private var userVisible = false;

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        // Becoming visible refreshes the adapter's ad scene; hiding pauses insert ads, as onPause
        // does.
        if (userVisible) {
            adapter?.updateAdScene()
        } else {
            adapter?.pauseInsertAds()
        }
    }
}
