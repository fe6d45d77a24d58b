/*
 * LiveData observer that ignores the list it is given and has the city manager view model reload
 * its cities.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.viewmodel.CityManagerViewModel;

import java.util.List;

/**
 * 城市更新（提醒设置）写入数据库后：重新读取城市列表
 */
public final class UpdateResultObserver implements Observer<List<CityInfo>> {
    public final CityManagerViewModel viewModel;

    public UpdateResultObserver(CityManagerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(List<CityInfo> cities) {
        // The delivered list is not used; loadCities reads the cities again.
        viewModel.loadCities();
    }
}
