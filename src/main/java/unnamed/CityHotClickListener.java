package unnamed;

import com.obraren.weather.citymanager.CitySearchActivity;
import com.obraren.weather.citymanager.adapter.CityHotAdapter;

public final class CityHotClickListener implements CityHotAdapter.OnItemClickListener {

    public final CitySearchActivity activity;

    public CityHotClickListener(CitySearchActivity activity) {
        this.activity = activity;
    }

}
