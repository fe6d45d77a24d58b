/*
 * Handles a click on a city item by requesting info for the city code at the clicked position, but
 * only when the code is non-empty and the fragment has a view model.
 */
package unnamed

import com.obraren.weather.citymanager.adapter.CityManagerAdapter
import com.obraren.weather.citymanager.fragment.CityManagerFragment

class CityItemClickListener(val fragment: CityManagerFragment) : CityManagerAdapter.RemindListener {

    /**
     * on city item click listener
     *
     * @param position city adapter position
     */
    override fun onClick(position: Int) {
        // getOrNull gives null for a missing list or an out-of-range position, so a stale position
        // is ignored instead of throwing.
        var cityCode = fragment.cityList?.getOrNull(position)?.cityCode

        if (!cityCode.isNullOrEmpty()) {
            fragment.viewModel?.let {
                WeatherApiClient.getInstance().requestCityInfo(
                        cityCode!!,
                        NoOpResponse(it)
                )
            }
        }
    }
}
