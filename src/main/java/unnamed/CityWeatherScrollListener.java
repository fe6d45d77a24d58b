/*
 * Keeps a CityWeatherFragment's scroll-dependent state in step with its RecyclerView. It tracks a
 * running scrollOffset, recomputes the parent alpha, and tells a parent WeatherFragment to reset
 * its first-fetch flag and reposition floating ads. When scrolling stops it marks a pending
 * refresh; while the list moves it pushes -1 to updateParentScroll. It also releases any Jzvd
 * video whose list row has scrolled out of view.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.obraren.weather.CityWeatherFragment;
import com.obraren.weather.WeatherFragment;

/**
 * {@link CityWeatherFragment}'s {@link RecyclerView.OnScrollListener}
 */
public class CityWeatherScrollListener extends RecyclerView.OnScrollListener {

    public final CityWeatherFragment fragment;

    public CityWeatherScrollListener(CityWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollVertically(-1) being false means the list is at its very top, so the
        // accumulated offset is reset to 0 and drift from summed dy values cannot persist.
        if (!fragment.recyclerView.canScrollVertically(-1)) {
            fragment.scrollOffset = 0;
            fragment.updateParentAlpha();
            Fragment parentFragment = fragment.getParentFragment();
            if (parentFragment instanceof WeatherFragment) {
                ((WeatherFragment) parentFragment).resetFirstFetch();
            }
        }
        // When idle, a refresh is flagged and floating ads go back to offset 0; dragging or
        // settling instead reports -1 to the parent scroll.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.pendingRefresh = true;
            Fragment parent = fragment.getParentFragment();
            if (parent instanceof WeatherFragment) {
                ((WeatherFragment) parent).updateFloatAds(0);
            }
        } else {
            CityWeatherFragment.updateParentScroll(fragment, -1);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (!fragment.recyclerView.canScrollVertically(-1)) {
            fragment.scrollOffset = 0;
            Fragment parent = fragment.getParentFragment();
            if (parent instanceof WeatherFragment) {
                ((WeatherFragment) parent).updateFloatAds(0);
            }
        }
        // Every dy is added, so after a reset at the top, a dy of 12 leaves the offset at 12.
        fragment.scrollOffset += dy;
        fragment.updateParentAlpha();
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            ((WeatherFragment) parentFragment).resetFirstFetch();
        }
        Jzvd jzvd = Jzvd.CURRENT_JZVD;
        if (null == jzvd) {
            return;
        }
        // A positionInList of -1 or less means the player is not bound to a list row, so it is
        // left alone.
        if (jzvd.positionInList > -1) {
            //得到当前可见的Item
            int first = fragment.layoutManager.findFirstVisibleItemPosition();
            int last = fragment.layoutManager.findLastVisibleItemPosition();
            // The range check is inclusive: with first 3 and last 7, a video at row 8 is off
            // screen and all videos are released.
            boolean contains = jzvd.positionInList >= first && jzvd.positionInList <= last;
            // 播放位置已滑出可见范围
            if (!contains) {
                Jzvd.releaseAllVideos();
            }
        }
    }
}
