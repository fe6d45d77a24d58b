/*
 * Shows a newly fetched sub-region list and saves the current one so the back click can return to
 * it. The back click handler pops the same history stack that this observer pushes.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import androidx.lifecycle.Observer;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.citymanager.CitySearchActivity;
import com.obraren.weather.citymanager.adapter.CityProvAdapter;

import java.util.List;

/**
 * 点选省份后查到的下一级地区列表：记下当前列表以便返回，显示新的列表
 */
public class GroupedResultsObserver implements Observer<Pair<String, List<CityInfo>>> {
    public final CitySearchActivity activity;

    public GroupedResultsObserver(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Pair<String, List<CityInfo>> result) {
        // A null result is ignored, and both the history and the current list stay unchanged.
        if (result == null) {
            return;
        }
        // A null current list is not pushed, so the history holds only real lists to go back to.
        if (activity.keywordCities != null) {
            activity.history.push(new Pair<>(activity.titleText, activity.keywordCities));
        }
        activity.titleText = result.first;
        activity.keywordCities = result.second;
        CityProvAdapter provAdapter = activity.provAdapter;
        provAdapter.cityList = result.second;
        provAdapter.notifyDataSetChanged();
        // The button is null-checked and then made visible after every new list; the back handler
        // hides it again once the history is empty.
        if (activity.goBackText != null) {
            activity.goBackText.setVisibility(View.VISIBLE);
        }
    }
}
