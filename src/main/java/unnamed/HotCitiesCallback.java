/*
 * Marks each hot city whose code matches an added city as selected, then posts the hot list to
 * recentCities. On failure the list is posted unmarked, so the grid is still filled.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import java.util.List;

/**
 * 查询到已添加的城市后，标记热门城市中已添加的城市，并把热门城市列表发布到 recentCities（热门城市格子显示它）
 */
public class HotCitiesCallback implements CityRepository.CityListCallback {
    public final CitySearchViewModel viewModel;
    public final List<CityInfo> hotCities;

    public HotCitiesCallback(CitySearchViewModel viewModel, List<CityInfo> hotCities) {
        this.viewModel = viewModel;
        this.hotCities = hotCities;
    }

    @Override
    public void onSuccess(List<CityInfo> cities) {
        // A null result skips the marking but still posts the list. Entries with a null code stay
        // unselected.
        if (cities != null) {
            for (CityInfo hotCity : hotCities) {
                for (CityInfo city : cities) {
                    if (hotCity.getCityCode() != null && hotCity.getCityCode().equals(city.getCityCode())) {
                        hotCity.setSeleted(true);
                        break;
                    }
                }
            }
        }
        // postValue allows this callback to run from a background thread.
        viewModel.recentCities.postValue(hotCities);
    }

    @Override
    public void onFailed(String error) {
        viewModel.recentCities.postValue(hotCities);
    }
}
