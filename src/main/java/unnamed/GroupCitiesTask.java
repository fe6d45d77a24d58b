/*
 * Receives the list of cities already added and marks each matching sub-region entry as selected,
 * matching by city code. It then posts the keyword together with the list to groupedCities. On
 * failure the list is posted too, just unmarked, so the screen gets the region list either way.
 */
package unnamed;

import android.util.Pair;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import java.util.List;

/**
 * 查询到已添加的城市后，标记所点地区下级列表中已添加的城市，并把（地区名，列表）发布到 groupedCities
 */
public class GroupCitiesTask implements CityRepository.CityListCallback {
    public final CitySearchViewModel viewModel;
    public final List<CityInfo> groupCities;
    public final String keyword;

    public GroupCitiesTask(CitySearchViewModel viewModel, List<CityInfo> groupCities, String keyword) {
        this.viewModel = viewModel;
        this.groupCities = groupCities;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(List<CityInfo> cities) {
        if (cities != null) {
            // The nested scan costs sub-regions times added cities, and the inner break stops at
            // the first match. An entry with a null code is never marked.
            for (CityInfo groupCity : groupCities) {
                for (CityInfo city : cities) {
                    if (groupCity.getCityCode() != null && groupCity.getCityCode().equals(city.getCityCode())) {
                        groupCity.setSeleted(true);
                        break;
                    }
                }
            }
        }
        // postValue lets this callback run off the main thread; LiveData delivers the pair on the
        // main thread.
        viewModel.groupedCities.postValue(new Pair<>(keyword, groupCities));
    }

    @Override
    public void onFailed(String error) {
        viewModel.groupedCities.postValue(new Pair<>(keyword, groupCities));
    }
}
