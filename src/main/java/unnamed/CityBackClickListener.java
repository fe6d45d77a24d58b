/*
 * Steps the city search screen back one level when the back view is clicked. It pops a title and
 * city-list pair from the activity's history stack and restores that list into the adapter and
 * that title into the header. Once the history empties, it pushes the province list back in. A
 * click on an empty history is only tracked.
 */
package unnamed;

import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.citymanager.CitySearchActivity;

import java.util.List;
import java.util.Objects;

public final class CityBackClickListener implements View.OnClickListener {
    public final CitySearchActivity activity;

    public CityBackClickListener(CitySearchActivity citySearchActivity) {
        this.activity = citySearchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        CitySearchActivity citySearchActivity = this.activity;
        Objects.requireNonNull(citySearchActivity);
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + citySearchActivity.history.size());
        if (!citySearchActivity.history.isEmpty()) {
            // Each history entry pairs a title (first) with the city list shown under that title
            // (second).
            Pair pop = citySearchActivity.history.pop();
            List second = (List) pop.second;
            // A null or empty list leaves the current list on screen, so only the title changes.
            if (second != null && !second.isEmpty()) {
                citySearchActivity.keywordCities = second;
                citySearchActivity.provAdapter.cityList = second;
                citySearchActivity.provAdapter.notifyDataSetChanged();
            }
            citySearchActivity.provTextView.setText((CharSequence) pop.first);
            citySearchActivity.titleText = (String) pop.first;
            // When the last entry is popped, the province entry is pushed back so a later back
            // click still has a level to return to. This happens only if the province list is
            // non-empty.
            if (citySearchActivity.history.size() == 0 && citySearchActivity.provinceCities != null && !((List) citySearchActivity.provinceCities.second).isEmpty()) {
                citySearchActivity.history.push(citySearchActivity.provinceCities);
                citySearchActivity.titleText = StringDecoder.decode("");
            }
            citySearchActivity.updateGoBackVisibility(false);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
