/*
 * Marks each entry in the hot-city grid's current list whose code matches any added city, then
 * redraws the whole grid. Marks are only ever set here, never cleared.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.citymanager.CitySearchActivity;
import com.obraren.weather.citymanager.adapter.CityHotAdapter;

import java.util.List;

/**
 * 已添加的城市：把热门城市格子中已添加的城市标为选中
 */
public class HotCitiesObserver implements Observer<List<CityInfo>> {
    public final CitySearchActivity activity;

    public HotCitiesObserver(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<CityInfo> addedCities) {
        // A null update is ignored rather than treated as "no added cities".
        if (addedCities == null) {
            return;
        }
        CityHotAdapter hotAdapter = activity.hotAdapter;
        // The inner loop stops at the first match, and entries with a null code are never marked.
        for (CityInfo hotCity : hotAdapter.cityList) {
            for (CityInfo city : addedCities) {
                if (hotCity.getCityCode() != null && hotCity.getCityCode().equals(city.getCityCode())) {
                    hotCity.setSeleted(true);
                    break;
                }
            }
        }
        hotAdapter.notifyDataSetChanged();
    }
}
