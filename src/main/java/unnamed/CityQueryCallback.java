/*
 * Publishes a city-query result to the view model's cities LiveData, using postValue so the
 * callback may arrive on any thread.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.viewmodel.CityLocationViewModel;

import java.util.List;

/**
 * 按地图点选的区县查城市库的结果，发布到 cities
 */
public class CityQueryCallback implements CityRepository.CityListCallback {
    public final CityLocationViewModel viewModel;

    public CityQueryCallback(CityLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<CityInfo> cities) {
        viewModel.cities.postValue(cities);
    }

    @Override
    public void onFailed(String error) {
        // A failure posts null, so observers of cities must handle null as well as a list.
        viewModel.cities.postValue(null);
    }
}
