/*
 * Posts a new ControlClickEvent on the default EventBus for each click, then reports the click to
 * Sensors Data auto-tracking; it holds no state, so the one INSTANCE can serve every view.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

public final class EventBusClickListener implements View.OnClickListener {
    public static final EventBusClickListener INSTANCE = new EventBusClickListener();

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new ControlClickEvent());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
