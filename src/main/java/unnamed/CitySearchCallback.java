/*
 * Passes the result of a city lookup to the view model's searchResults LiveData. A non-empty list
 * is posted on success, and null is posted on failure.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import java.util.List;

/**
 * 城市搜索回调
 */
public class CitySearchCallback implements CityRepository.CityListCallback {
    public final CitySearchViewModel viewModel;

    public CitySearchCallback(CitySearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<CityInfo> districtList) {
        // A null or empty list posts nothing, so observers keep whatever results they already had.
        if (districtList != null && districtList.size() > 0) {
            viewModel.searchResults.postValue(districtList);
        }
    }

    @Override
    public void onFailed(String message) {
        viewModel.searchResults.postValue(null);
    }
}
