/*
 * Keeps the CitySearchActivity that the search-list click callback works with; the class body only
 * stores that reference.
 */
package unnamed;

import com.obraren.weather.citymanager.CitySearchActivity;
import com.obraren.weather.citymanager.adapter.CitySearchAdapter;

/**
 * 搜索列表点击
 */
public final class CitySearchItemListener implements CitySearchAdapter.OnCitySearchClickListener {
    public final CitySearchActivity activity;

    public CitySearchItemListener(CitySearchActivity activity) {
        this.activity = activity;
    }

}
