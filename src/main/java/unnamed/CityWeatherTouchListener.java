/*
 * Touch interceptor for a city weather list that runs on every touch to decide whether the news
 * item at the list's end gets the gesture and which header shows. When a refresh is pending and
 * the last item is a MurphyNewsHolder fully scrolled into view, the parent WeatherFragment
 * switches to its back bar and a dark status bar, and pull-to-refresh is disabled. When the item
 * is pending but not fully visible, the home title returns and refresh is re-enabled. Returning
 * false means the list itself never takes over the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.CityWeatherFragment;
import com.obraren.weather.WeatherFragment;
import com.obraren.weather.holder.MurphyNewsHolder;

public class CityWeatherTouchListener implements RecyclerView.OnItemTouchListener {

    public final CityWeatherFragment fragment;

    public CityWeatherTouchListener(CityWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        // Every touch marks the page active, even when none of the later checks apply.
        fragment.isPageActive = true;

        int itemCount = fragment.recyclerView.getLayoutManager().getItemCount();
        // findViewByPosition returns null when the last item is not laid out, so nothing below
        // runs until it is on screen.
        View emptyView = fragment.recyclerView.getLayoutManager().findViewByPosition(itemCount - 1);
        if (emptyView != null) {
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(emptyView);
            if (holder instanceof MurphyNewsHolder) {
                MurphyNewsHolder newsHolder = (MurphyNewsHolder) rv.getChildViewHolder(emptyView);
                if (fragment.pendingRefresh) {
                    // With 10 items, a last completely visible position of 9 counts as the bottom.
                    boolean isScrollBottom = fragment.layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1;
                    if (isScrollBottom) {
                        //是否是在底部空白区域内
                        rv.requestDisallowInterceptTouchEvent(newsHolder.isPointInView(e.getRawX(), e.getRawY()));
                    }

                    Fragment parentFragment = fragment.getParentFragment();
                    if (parentFragment instanceof WeatherFragment) {
                        if (isScrollBottom) {
                            ((WeatherFragment) parentFragment).backLayout.setVisibility(View.VISIBLE);
                            ((WeatherFragment) parentFragment).titleLayout.setVisibility(View.GONE);
                            // The shared flag is set before it is applied, so other code reading
                            // Constants.statusBarDark sees the dark state.
                            Constants.statusBarDark = true;
                            StatusBarHelper.setStatusBarDark(((WeatherFragment) parentFragment).getActivity(), Constants.statusBarDark);
                            fragment.refreshLayout.setEnableRefresh(false);
                        } else {
                            ((WeatherFragment) parentFragment).showHomeTitle();
                            //允许下拉刷新
                            fragment.refreshLayout.setEnableRefresh(true);
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
