/*
 * Shared click handler that reports one statistics event built from three decoded strings and then
 * passes the clicked view to the analytics auto-tracker.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.littleweather.page.holder.Weather24HourItemHorizontalHolder;

public final class ClickTrackListener implements View.OnClickListener {
    /**
     * It keeps no per-view state, so this one instance can serve every view it is set on.
     */
    public static final ClickTrackListener instance = new ClickTrackListener();

    @Override
    public final void onClick(View view) {
        int viewType = Weather24HourItemHorizontalHolder.viewType;
        StatisticsReporter2.report(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
