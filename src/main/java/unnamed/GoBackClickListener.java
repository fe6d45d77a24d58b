/*
 * Undoes one level of drilling into regions. It pops the last saved title and city list from the
 * activity's history stack and restores them as the current title, list and adapter contents. The
 * back button is hidden once the stack is empty.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.citymanager.CitySearchActivity;
import com.obraren.weather.citymanager.adapter.CityProvAdapter;

import java.util.List;

/**
 * 搜索城市页"返回上一级"点击：回到上一级地区列表
 */
public final class GoBackClickListener implements View.OnClickListener {
    public final CitySearchActivity activity;

    public GoBackClickListener(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With an empty history the click changes nothing, but the back button's visibility is
        // still set again.
        if (!activity.history.isEmpty()) {
            Pair<String, List<CityInfo>> previous = activity.history.pop();
            activity.titleText = previous.first;
            activity.keywordCities = previous.second;
            activity.provTextView.setText(previous.first);
            CityProvAdapter provAdapter = activity.provAdapter;
            provAdapter.cityList = previous.second;
            provAdapter.notifyDataSetChanged();
        }
        // Checked after the pop, so returning to the top level hides the button. For example, with
        // one saved level the pop empties the stack and the button becomes GONE.
        activity.goBackText.setVisibility(activity.history.isEmpty() ? View.GONE : View.VISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
