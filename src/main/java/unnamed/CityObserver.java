/*
 * Reacts to a new CityInfo by storing its display name and code on the fragment as a LocationInfo.
 * It then reloads data only if the fragment currently has a view.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.health.HealthWearClothFragment;

/**
 * 穿衣指南选了别的城市：换成该城市并重新加载
 */
public class CityObserver implements Observer<CityInfo> {
    public final HealthWearClothFragment fragment;

    public CityObserver(HealthWearClothFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(CityInfo cityInfo) {
        // null emissions are ignored, so the current location is kept.
        if (cityInfo == null) {
            return;
        }
        fragment.setLocationInfo(new LocationInfo(cityInfo.toDisplayName(), cityInfo.getCityCode()));
        // Without a view the fetch is skipped, but the new location has already been stored.
        if (fragment.getView() != null) {
            fragment.lazyFetchData();
        }
    }
}
