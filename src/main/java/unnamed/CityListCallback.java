package unnamed;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.viewmodel.CityManagerViewModel;

import java.util.List;

public class CityListCallback implements CityRepository.CityInfoListener {

    public final CityManagerViewModel.CityListTask viewModel;

    public CityListCallback(CityManagerViewModel.CityListTask viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<CityInfo> cityInfoList) {

        viewModel.owner.cityList.postValue(cityInfoList);

    }

    @Override
    public void onFailed(String msg) {

    }
}
