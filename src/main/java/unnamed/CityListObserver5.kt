/*
 * Reacts to each non-null city list by storing it in the fragment and adapter, redrawing the list,
 * collecting city codes in list order and asking the view model to refresh weather for them. A
 * statistics report with the city count is sent once, guarded by the fragment's loadAddCity flag.
 * Null emissions are ignored.
 */
package unnamed

import androidx.lifecycle.Observer
import com.obraren.database.bean.CityInfo
import com.obraren.weather.citymanager.fragment.CityManagerFragment
import com.obraren.weather.viewmodel.CityManagerViewModel

class CityListObserver5(
    val fragment: CityManagerFragment,
    val viewModel: CityManagerViewModel
) : Observer<Any?> {
    override fun onChanged(list: Any?) {
        val fragment = this.fragment
        val viewModel = this.viewModel
        if (list != null) {
            fragment.cityList = list as List<CityInfo>
            fragment.adapter.cityList = list
            fragment.adapter.notifyDataSetChanged()
            val cityCodeList = ArrayList<String>()
            // size holds the last index, so an empty list gives -1 and the loop is skipped,
            // leaving cityCodeList empty.
            val size = list.size - 1
            if (size >= 0) {
                for (i in 0..size) {
                    cityCodeList.add(list[i].cityCode)
                }
            }
            viewModel.refreshWeatherByCities(cityCodeList)
            // The flag stays true afterwards, so later list updates do not report again.
            if (!fragment.loadAddCity) {
                StatisticsReporter2.report(uj.o0O0o0oO(""), uj.o0O0o0oO(""), Integer.toString(cityCodeList.size))
                fragment.loadAddCity = true
            }
        }
    }
}
