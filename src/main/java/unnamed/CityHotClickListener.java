/*
 * Binds a hot-city item listener to the city search activity it was created with, which is kept in
 * a final field.
 */
package unnamed;

import com.obraren.weather.citymanager.CitySearchActivity;
import com.obraren.weather.citymanager.adapter.CityHotAdapter;

public final class CityHotClickListener implements CityHotAdapter.CityHotItemListener {

    public final CitySearchActivity activity;

    public CityHotClickListener(CitySearchActivity activity) {
        this.activity = activity;
    }

}
