/*
 * Shared click handler whose only effect is passing the clicked view to the analytics click
 * tracker.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class TestDebugClickListener implements View.OnClickListener {
    public static final TestDebugClickListener INSTANCE = new TestDebugClickListener();

    @Override
    public final void onClick(View it) {
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
