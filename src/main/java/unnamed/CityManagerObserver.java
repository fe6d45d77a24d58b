/*
 * Reloads the activity's city list whenever the observed data changes. The value is cast to List,
 * which throws for any other type, and is otherwise ignored.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.weather.citymanager.CityManagerActivity;

import java.util.List;

public class CityManagerObserver implements Observer {
    public final CityManagerActivity activity;

    public CityManagerObserver(CityManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        List loc = (List) o;
        activity.viewModel.loadCities();
    }
}
