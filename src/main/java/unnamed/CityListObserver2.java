/*
 * Reacts to each new city list by storing it on the city manager screen and its adapter, redrawing
 * the list, then asking the view model to refresh weather for those cities' codes in list order.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.citymanager.CityManagerActivity;
import com.obraren.weather.citymanager.adapter.CityManagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听城市列表的改变
 *
 */
public class CityListObserver2 implements Observer<List<CityInfo>> {

    public final CityManagerActivity activity;

    public CityListObserver2(CityManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<CityInfo> cityList) {
        // A null emission is ignored, so the screen keeps its previous list and no weather refresh
        // is requested.
        if (cityList != null) {
            activity.cityList = cityList;
            CityManagerAdapter adapter = activity.adapter;
            adapter.cityList = cityList;
            adapter.notifyDataSetChanged();

            List<String> cityCodes = new ArrayList<>();
            for (int i = 0; i < activity.cityList.size(); i++) {
                CityInfo info = activity.cityList.get(i);
                cityCodes.add(info.getCityCode());
            }

            // Codes are passed in the same order as the list, one per city, duplicates included.
            activity.viewModel.refreshWeatherByCities(cityCodes);
        }
    }
}
