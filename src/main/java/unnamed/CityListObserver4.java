/*
 * Observes the city list and, for each non-null update, stores it on the search activity and hands
 * the same list to the hot-city adapter before redrawing it.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.weather.citymanager.CitySearchActivity;
import com.obraren.weather.citymanager.adapter.CityHotAdapter;

import java.util.List;

public class CityListObserver4 implements Observer {
    public final CitySearchActivity activity;

    public CityListObserver4(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        List cityList = (List) o;
        // Null emissions are ignored, so the previous list stays in place.
        if (cityList != null) {
            this.activity.allCities = cityList;
            CityHotAdapter hotAdapter = this.activity.hotAdapter;
            hotAdapter.cityList = cityList;
            hotAdapter.notifyDataSetChanged();
        }
    }
}
