/*
 * Feeds a fragment's RecyclerView scroll events back into it: only the idle state changes
 * anything, setting isLoaded to true, and each scroll adds dy to the fragment's index, which
 * restarts from zero whenever the list is at its top.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.AirQualityFragment;

/**
 * 空气质量滑动监听
 */
public class AirQualityScrollListener2 extends RecyclerView.OnScrollListener {
    public final AirQualityFragment fragment;
    public AirQualityScrollListener2(AirQualityFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState){
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
            default:
                break;
            case RecyclerView.SCROLL_STATE_IDLE:{
                fragment.isLoaded = true;
                break;
            }
        }
    }
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // This checks the fragment's own recyclerView, not the callback argument; at the top,
        // index is zeroed before dy is added, so a dy of 12 there leaves index at 12.
        if(!fragment.recyclerView.canScrollVertically(-1))
            fragment.index = 0;
        fragment.index += dy;
    }
}
