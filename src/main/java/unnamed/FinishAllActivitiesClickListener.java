/*
 * A shared, stateless click handler that closes every activity tracked by ActivityUtils and then
 * reports the click to the Sensors analytics helper.
 */
package unnamed;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class FinishAllActivitiesClickListener implements View.OnClickListener {
    public static final FinishAllActivitiesClickListener INSTANCE = new FinishAllActivitiesClickListener();

    @Override
    public final void onClick(View view) {
        ActivityUtils.finishAllActivities();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
