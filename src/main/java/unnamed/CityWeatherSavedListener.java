/*
 * After a city's weather is saved, reads all cities again through CityRepository and posts them to
 * the view model's searchResult.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.viewmodel.CityManagerViewModel;

import java.util.List;

/**
 * 城市天气写入数据库后，重新读出城市列表发布到 searchResult（只刷新列表显示）
 */
public class CityWeatherSavedListener {
    public final CityManagerViewModel viewModel;

    public CityWeatherSavedListener(CityManagerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onWeatherSaved() {
        // The repository takes its context from ActivityHolder, not from the view model.
        CityRepository.getInstance(ActivityHolder.Holder.INSTANCE.getContext()).queryCities(new CityRepository.CityListCallback() {
            // A failed query leaves searchResult unchanged.
            @Override
            public void onFailed(String error) {
            }

            @Override
            public void onSuccess(List<CityInfo> cities) {
                // If searchResult is null, the fresh list is discarded.
                if (viewModel.searchResult != null) {
                    viewModel.searchResult.postValue(cities);
                }
            }
        });
    }
}
