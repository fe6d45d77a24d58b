/*
 * Observer that receives a (title, city list) pair for the city search page and shows the list
 * through the province adapter. If a list is already shown, the current title and list are first
 * pushed onto the activity's history stack so they can be restored later. The go-back text is then
 * made visible.
 */
package unnamed;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.obraren.weather.citymanager.CitySearchActivity;
import com.obraren.weather.citymanager.adapter.CityProvAdapter;

import java.util.List;

public class CitySearchResultObserver implements Observer {
    public final CitySearchActivity activity;

    public CitySearchResultObserver(CitySearchActivity act) {
        this.activity = act;
    }

    @Override
    public void onChanged(Object data) {
        Pair result = (Pair) data;
        // A null value changes nothing. On the first result, when no list is shown yet, nothing is
        // pushed and the title keeps its old text.
        if (result != null) {
            // 存在关键字列表
            if (activity.keywordCities != null) {
                // 入栈
                activity.history.push(new Pair(activity.titleText, activity.keywordCities));

                // 更新标题
                activity.titleText = (String) result.first;
            }
            // 列表
            List list = activity.keywordCities = (List) result.second;

            CityProvAdapter provAdapter = activity.provAdapter;
            provAdapter.cityList = list;
            provAdapter.notifyDataSetChanged();

            TextView goBackText  = activity.goBackText;
            if (goBackText != null) {
                goBackText.setVisibility(View.VISIBLE);
            }
        }
    }
}
