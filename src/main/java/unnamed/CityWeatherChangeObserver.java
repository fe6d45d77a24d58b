/*
 * Reacts to a string LiveData value for one city page. When the value matches a decoded constant
 * and this fragment's pageIndex equals the selected city index, every non-null attached insert-ad
 * holder restarts its refresh for the adapter's city. Any other value, or the same value on an
 * unselected page, makes the adapter refresh its ad holders instead. Nothing happens while the
 * fragment has no adapter.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.littleweather.page.adatper.GreatCityWeatherAdapter;
import com.obraren.littleweather.page.fragment.GreatCityWeatherFragment;
import com.obraren.littleweather.page.fragment.GreatWeatherFragment;
import com.obraren.weather.holder.HomeInsertADHolder;
import com.obraren.weather.holder.BaseInsertADHolder;

import java.util.Map;

/**
 * 城市对应的触发的更改
 *
 */
public class CityWeatherChangeObserver implements Observer<String> {

    public final GreatCityWeatherFragment fragment;

    public CityWeatherChangeObserver(GreatCityWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String s) {
        if (fragment.adapter != null) {
            if (StringCipher.decode("").equals(s) && GreatWeatherFragment.selectedCityIndex == fragment.pageIndex) {
                GreatCityWeatherAdapter adapter = fragment.adapter;
                for (Map.Entry<Integer, HomeInsertADHolder> entry : adapter.attachedADHolders.entrySet()) {
                    BaseInsertADHolder holder = entry.getValue();
                    if (holder != null) {
                        holder.startRefresh(adapter.cityName);
                    }
                }
            } else {
                fragment.adapter.refreshADHolders();
            }

        }
    }
}
