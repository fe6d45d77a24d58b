/*
 * Handles a tap on a city row by storing that city's code and Chinese name in SelectedCity and
 * asking the fragment to save the city by its code.
 */
package unnamed

import com.obraren.weather.citymanager.adapter.CityManagerAdapter
import com.obraren.weather.citymanager.fragment.CityManagerFragment

class CityClickListener(
    @JvmField val fragment: CityManagerFragment
) : CityManagerAdapter.ItemClickListener {
    override fun onClick(position: Int) {
        val cityList = this.fragment.cityList
        if (cityList == null) return
        // A null or empty list makes the click do nothing.
        if (cityList.isEmpty()) return
        val cityCode = cityList.get(position).cityCode
        cityList[position].latitude
        cityList[position].longitude
        SelectedCity.cityCode = cityCode
        SelectedCity.cityName = cityList[position].name__cn
        this.fragment.saveCityByAdCode(cityCode)
    }
}
