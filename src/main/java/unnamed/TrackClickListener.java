/*
 * Shared click listener that posts a new ClickEvent on the default EventBus and then records the
 * click with the Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.view.ControlView;

import org.greenrobot.eventbus.EventBus;

public final class TrackClickListener implements View.OnClickListener {
    public static final TrackClickListener INSTANCE = new TrackClickListener();

    @Override
    public final void onClick(View view) {
        int mode = ControlView.MODE;
        EventBus.getDefault().post(new ClickEvent());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
