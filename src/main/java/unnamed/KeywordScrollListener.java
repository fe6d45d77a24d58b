/*
 * Scroll listener for the city search results that hides the search box's soft keyboard when the
 * user starts dragging the list.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.citymanager.CitySearchActivity;

/**
 * 拖动搜索结果列表时收起键盘
 */
public class KeywordScrollListener extends RecyclerView.OnScrollListener {
    public final CitySearchActivity activity;

    public KeywordScrollListener(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only the start of a drag triggers it; idle and settling states, such as after a fling,
        // do not.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.hideKeyboard(activity.searchEdit);
        }
    }
}
