/*
 * Reports a stats event with the activity's recyclerKeyword each time the user starts dragging the
 * city list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.citymanager.CitySearchActivity;

public class CitySearchScrollListener extends RecyclerView.OnScrollListener {

    public final CitySearchActivity activity;

    public CitySearchScrollListener(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only a change to the dragging state counts; idle and settling states after a fling send
        // nothing.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            StatsTracker.trackRecyclerScroll(activity.getApplicationContext(), activity.recyclerKeyword);
        }
    }
}
