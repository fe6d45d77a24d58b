/*
 * Observer that reloads the city list through the fragment's view model whenever a city code is
 * posted.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.weather.citymanager.fragment.CityManagerFragment;
import com.obraren.weather.viewmodel.CityManagerViewModel;

/**
 * 定位或选中的城市编码有变化：重新读取城市列表
 */
public class LocationBusObserver implements Observer<String> {
    public final CityManagerFragment fragment;

    public LocationBusObserver(CityManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String cityCode) {
        CityManagerViewModel viewModel = fragment.getViewModel();
        // A null code, or a view model that is not available, is ignored; nothing reloads until
        // both are present.
        if (cityCode != null && viewModel != null) {
            viewModel.loadCities();
        }
    }
}
