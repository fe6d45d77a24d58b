/*
 * Click handler for the item at a fixed position. It posts that position through EventDispatcher
 * under a key from StringDecoder, then reports the click to Sensors Data auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.littleweather.page.holder.Weather15DayLinearItemHolder2;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;

    @Override
    public final void onClick(View it) {
        int position = this.position;
        int viewType = Weather15DayLinearItemHolder2.VIEW_TYPE;
        EventDispatcher.post(StringDecoder.decode(""), position);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public ItemClickListener(int position) {
        this.position = position;
    }
}
