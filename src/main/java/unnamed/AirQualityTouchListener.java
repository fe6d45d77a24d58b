/*
 * Watches touches on the air-quality list before the RecyclerView handles them. When data has
 * loaded and the last item, a MurphyNewsHolder, is fully visible, a touch inside that holder stops
 * the parent from intercepting, and the header switches to its back-text state. The listener never
 * consumes an event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.AirQualityActivity;
import com.obraren.weather.holder.MurphyNewsHolder;

import io.reactivex.annotations.NonNull;

public class AirQualityTouchListener implements RecyclerView.OnItemTouchListener {
    public final AirQualityActivity activity;

    public AirQualityTouchListener(AirQualityActivity context) {
        this.activity = context;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // With an empty list count is 0, so the lookup below asks for position -1, finds no view
        // and does nothing.
        int count = activity.recyclerView.getLayoutManager().getItemCount();
        RecyclerView.LayoutManager layoutManager = activity.recyclerView.getLayoutManager();
        View view = layoutManager.findViewByPosition(count - 1);
        if (null != view) {
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(view);
            if (holder instanceof MurphyNewsHolder) {
                MurphyNewsHolder viewHolder = (MurphyNewsHolder) rv.getChildViewHolder(view);
                if (this.activity.hasLoaded && (activity.layoutManager).findLastCompletelyVisibleItemPosition() == count - 1) {
                    // Passes true only when the touch lands inside the holder, which keeps the
                    // RecyclerView from taking that gesture. A touch elsewhere passes false.
                    rv.requestDisallowInterceptTouchEvent(viewHolder.isPointInView(e.getRawX(), e.getRawY()));
                    this.activity.backText.setVisibility(View.VISIBLE);
                    this.activity.backLayout.setVisibility(View.VISIBLE);
                    this.activity.backButton.setVisibility(View.GONE);
                    this.activity.actionBar.setTitle(StringDecoder.decode(""));
                }
            }
        }
        // Returning false leaves every gesture to the RecyclerView, so it never routes
        // onTouchEvent here.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }
}
