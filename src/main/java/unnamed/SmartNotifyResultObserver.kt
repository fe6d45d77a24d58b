/*
 * Observer of the city load result. Only the list in the pair is used, and a null list counts as
 * empty. The fragment's cityList is replaced and its adapter refreshed, then the add-city views
 * and the view pager are switched.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.obraren.weather.R
import com.obraren.weather.smartnotify.SmartNotifyFragment

/**
 * 订阅城市读取完成：刷新城市列表，没有城市时只显示“添加城市”
 */
class SmartNotifyResultObserver(val fragment: SmartNotifyFragment) :
    Observer<Pair<Boolean, MutableList<CacheEntity>?>> {

    override fun onChanged(result: Pair<Boolean, MutableList<CacheEntity>?>) {
        val list = result.second ?: mutableListOf()
        fragment.cityList.clear()
        fragment.cityList.addAll(list)
        fragment.mCityAdapter.notifyDataSetChanged()
        // With no fragment view yet, the list is still updated but visibility is left unchanged.
        val root = fragment.view ?: return
        val empty = list.isEmpty()
        root.findViewById<View>(R.id.sn_empty_tv_add_city)?.visibility = if (empty) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.sn_city_tv_add_city)?.visibility = if (empty) View.GONE else View.VISIBLE
        root.findViewById<View>(R.id.smart_notify_viewpager)?.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
