/*
 * Observer that, on any emitted value, scrolls the fragment's content list back to its first item
 * and resets the fragment's stored scroll offset to 0, so the list and the offset agree again.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.DayWeatherFragment;
import com.obraren.weather.R;

/**
 * 15天页的某天回到顶部的通知：列表滚回顶部
 */
public class DayWeatherCallback implements Observer<Object> {
    public final DayWeatherFragment fragment;

    public DayWeatherCallback(DayWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // getView is null before the view is created or after it is destroyed; the notification is
        // then dropped.
        View view = fragment.getView();
        if (view == null) {
            return;
        }
        RecyclerView recyclerView = view.findViewById(R.id.content_recycler_view);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            fragment.setScrollOffset(0);
        }
    }
}
