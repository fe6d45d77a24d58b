/*
 * Handles a tap on a row in the city manager. It looks up that row's city code in the activity's
 * list and requests the city's info, with the response wrapped in a NoOpResponse built over the
 * activity's view model.
 */
package unnamed;

import com.obraren.weather.citymanager.CityManagerActivity;
import com.obraren.weather.citymanager.adapter.CityManagerAdapter;
import com.obraren.weather.viewmodel.CityManagerViewModel;

public class CityManagerClickListener implements CityManagerAdapter.ItemClickListener {

    public final CityManagerActivity activity;

    public CityManagerClickListener(CityManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        // The position must be a valid index into cityList, otherwise get throws
        // IndexOutOfBoundsException.
        String code = activity.cityList.get(position).getCityCode();
        CityManagerViewModel viewModel = activity.viewModel;
        WeatherApiClient.getInstance().requestCityInfo(code, new NoOpResponse(viewModel));
    }
}
