/*
 * Feeds RecyclerView scroll events back into an AirQualityActivity: it sets the activity's
 * hasLoaded flag once scrolling settles and keeps a running vertical total in its scrollDistance
 * field.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.AirQualityActivity;

import io.reactivex.annotations.NonNull;
import com.xm.ark.support.functions.widget.Logger;

public class AirQualityScrollListener extends RecyclerView.OnScrollListener {
    public final AirQualityActivity activity;

    public AirQualityScrollListener(AirQualityActivity airQualityActivity) {
        this.activity = airQualityActivity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.activity.recyclerView.canScrollVertically(-1));
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the flag is set only after scrolling
        // stops.
        if (i == 0) {
            this.activity.hasLoaded = true;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i2) {
        // When the activity's own list can no longer scroll up, the total restarts from zero
        // before this delta is added; from the top, deltas 30 then 20 give 50.
        if (!this.activity.recyclerView.canScrollVertically(-1)) {
            this.activity.scrollDistance = 0;
        }
        this.activity.scrollDistance += i2;
    }
}
