/*
 * Observes the city list LiveData and, on each change, cancels any running fragment animator, then
 * hands the whole new list to the fragment's adapter and redraws every row.
 */
package unnamed

import androidx.lifecycle.Observer
import com.obraren.database.bean.CityInfo
import com.obraren.weather.citymanager.fragment.CityManagerFragment

/**
 * 城市列表LiveData观察者
 */
class CityManagerListObserver2(private val fragment: CityManagerFragment) : Observer<List<CityInfo>> {

    /**
     * 数据变化的回调方法
     */
    override fun onChanged(cityBeans: List<CityInfo>) {
        fragment.animator?.cancel()
        fragment.adapter.run {
            cityList = cityBeans // 更新数据列表
            notifyDataSetChanged() // 刷新数据
        }
    }

}
