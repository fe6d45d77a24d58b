/*
 * Reloads the city list each time the observed source changes, and ignores the emitted value
 * itself.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.weather.citymanager.fragment.CityManagerFragment;
import com.obraren.weather.viewmodel.CityManagerViewModel;

/**
 * 城市列表需要刷新的通知：重新读取城市
 */
public class CityRefreshObserver implements Observer<Object> {
    public final CityManagerFragment fragment;

    public CityRefreshObserver(CityManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        CityManagerViewModel viewModel = fragment.getViewModel();
        // If the fragment has no view model yet, the change is skipped and not deferred.
        if (viewModel != null) {
            viewModel.loadCities();
        }
    }
}
