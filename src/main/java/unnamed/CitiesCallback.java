/*
 * Bridges CityRepository's list callback to the view model. Successful results are posted to the
 * hotCities LiveData. Failures are ignored, so observers keep their last value.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import java.util.List;

/**
 * 已添加的城市读取完成：发布到 hotCities，用来标记热门城市中已添加的城市
 */
public class CitiesCallback implements CityRepository.CityListCallback {
    public final CitySearchViewModel viewModel;

    public CitiesCallback(CitySearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<CityInfo> cities) {
        // postValue lets this callback run on any thread; observers still receive the value on the
        // main thread.
        viewModel.hotCities.postValue(cities);
    }

    @Override
    public void onFailed(String error) {
    }
}
