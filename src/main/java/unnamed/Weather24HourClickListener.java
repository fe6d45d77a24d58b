/*
 * Click handler for the 24-hour weather items. It reports a statistics event, then passes the view
 * to Sensors Data click tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.littleweather.page.holder.Weather24HourItemHolder;

public final class Weather24HourClickListener implements View.OnClickListener {
    /**
     * Single shared instance. The handler keeps no state, so one object can serve every item.
     */
    public static final Weather24HourClickListener INSTANCE = new Weather24HourClickListener();

    @Override
    public final void onClick(View view) {
        int viewType = Weather24HourItemHolder.viewType;
        StatisticsReporter2.report(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
