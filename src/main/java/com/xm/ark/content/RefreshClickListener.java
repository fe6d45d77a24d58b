/*
 * Click listener for the error view's retry button: it restarts the content request on the given
 * ContentActivity, then reports the click to Sensors analytics.
 */
package com.xm.ark.content;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RefreshClickListener implements View.OnClickListener {
    public final ContentActivity activity;

    public RefreshClickListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // reload only repeats the request with the activity's current fields; it does not read the
        // intent again.
        ContentActivity.reload(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
