/*
 * Serves two screens, and the constructor used decides which: exactly one of searchActivity and
 * locationActivity is non-null. For the search screen, onChanged passes the list to
 * showSearchResults. For the location screen it takes the first city, stores its code and name on
 * the activity, and starts both a location query and a real-time weather fetch for that code.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.CityLocationActivity;
import com.obraren.weather.citymanager.CitySearchActivity;
import com.obraren.weather.citymanager.adapter.CitySearchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 查到的城市：搜索页显示为关键字搜索结果；地图页切换到查到的城市并重新拉取它的天气
 */
public class CitiesObserver implements Observer<List<CityInfo>> {
    public final CitySearchActivity searchActivity;
    public final CityLocationActivity locationActivity;

    public CitiesObserver(CitySearchActivity activity) {
        this.searchActivity = activity;
        this.locationActivity = null;
    }

    public CitiesObserver(CityLocationActivity activity) {
        this.searchActivity = null;
        this.locationActivity = activity;
    }

    @Override
    public void onChanged(List<CityInfo> cities) {
        // The null check on searchActivity selects the mode.
        if (searchActivity != null) {
            showSearchResults(cities);
        } else if (cities != null && !cities.isEmpty()) {
            // Only the first match is used; for a list [A, B], A becomes the current city and B is
            // ignored.
            CityInfo city = cities.get(0);
            locationActivity.cityCode = city.getCityCode();
            locationActivity.cityName = city.getName__cn();
            locationActivity.viewModel.queryCityLocation(city.getCityCode(), "", "");
            // The weather result goes to a RealTimeWeatherProcessor bound to the same view model
            // that received the location query.
            WeatherApiClient.getInstance().fetchRealTimeWeather(city.getCityCode(), "", "",
                    new RealTimeWeatherProcessor(locationActivity.viewModel));
        }
    }

    private void showSearchResults(List<CityInfo> cities) {
        CitySearchActivity activity = searchActivity;
        // null is replaced by an empty list, so the adapter and the isEmpty check below never see
        // null.
        activity.keywordResults = cities != null ? cities : new ArrayList<CityInfo>();
        CitySearchAdapter searchAdapter = activity.searchAdapter;
        // The adapter holds the same list object as keywordResults, not a copy.
        searchAdapter.cityList = activity.keywordResults;
        searchAdapter.notifyDataSetChanged();
        if (activity.keywordResults.isEmpty()) {
            // 没有搜索结果时显示提示
            if (activity.errorView == null) {
                // A ViewStub can be inflated only once, so the inflated view is cached in
                // errorView and reused afterwards.
                activity.errorView = (LinearLayout) activity.errorStub.inflate();
            }
            activity.errorView.setVisibility(View.VISIBLE);
        } else {
            CitySearchActivity.hideErrorView(activity);
        }
    }
}
