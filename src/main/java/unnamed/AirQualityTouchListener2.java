/*
 * Watches touches on the air-quality fragment's list without ever consuming them. Once the
 * fragment has loaded and its last item, a news holder, is fully visible, it shows the back
 * controls and sets the action bar title. It also stops the list from intercepting when the finger
 * is inside the news view. onInterceptTouchEvent returns false on every path, so normal scrolling
 * continues, and the other two callbacks do nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.AirQualityFragment;
import com.obraren.weather.holder.MurphyNewsHolder;

import java.util.Objects;

public class AirQualityTouchListener2 implements RecyclerView.OnItemTouchListener {
    public final AirQualityFragment fragment;

    public AirQualityTouchListener2(AirQualityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Uses the layout manager's item count, so with 10 items position 9 is checked.
        // findViewByPosition returns null when that item is not laid out, which skips all the
        // work.
        int itemCount = fragment.recyclerView.getLayoutManager().getItemCount();

        View view = fragment.recyclerView.getLayoutManager().findViewByPosition(itemCount - 1);
        if (view != null) {
            RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(view);
            if (viewHolder instanceof MurphyNewsHolder) {
                MurphyNewsHolder newsViewHolder = (MurphyNewsHolder) rv.getChildViewHolder(view);
                // Both conditions must hold: the fragment's isLoaded flag, and the last completely
                // visible position equal to the last index. Otherwise the touch is left alone.
                if (fragment.isLoaded && fragment.layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1) {
                    //控制滑动冲突
                    rv.requestDisallowInterceptTouchEvent(
                            newsViewHolder.isPointInView(e.getRawX(), e.getRawY()));
                    // These view and title changes repeat on each intercepted event while the
                    // condition holds.
                    fragment.backText.setVisibility(View.VISIBLE);
                    fragment.backLayout.setVisibility(View.VISIBLE);
                    fragment.actionBar.setTitle(StringDecoder.decode(""));
                    Objects.requireNonNull(fragment);
                }
            }
        }
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
