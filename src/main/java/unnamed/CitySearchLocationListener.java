/*
 * Location callback that turns a successful fix into a city search: it logs the latitude and
 * passes the district name to the view model's searchCity; error and permission callbacks do
 * nothing.
 */
package unnamed;

import android.util.Log;

import com.obraren.location.LocationModel;
import com.obraren.weather.viewmodel.CitySearchViewModel;

/**
 * 定位回调
 */
public class CitySearchLocationListener implements LocationHelper.LocationCallback {

    public final CitySearchViewModel viewModel;

    public CitySearchLocationListener(CitySearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onLocationSuccess(LocationModel locationModel) {
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + locationModel.getLatitude());
        // The search query is the district name, not the coordinates.
        final String district = locationModel.getDistrict();
        locationModel.getLatitude();
        locationModel.getLongitude();
        viewModel.searchCity(district);
    }

    @Override
    public void onLocationError(String error) {
    }

    @Override
    public void onPermissionRequired() {
    }
}
