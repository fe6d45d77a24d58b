/*
 * Receives the city list loaded through CityRepository and posts it to the view model's cityList;
 * failures are ignored.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.viewmodel.CityManagerViewModel;

import java.util.List;

public class CityListCallback implements CityRepository.CityListCallback {

    public final CityManagerViewModel viewModel;

    public CityListCallback(CityManagerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<CityInfo> cityInfoList) {

        // postValue is used rather than setValue, so the repository may deliver this callback off
        // the main thread.
        viewModel.cityList.postValue(cityInfoList);

    }

    @Override
    public void onFailed(String msg) {

    }
}
