/*
 * Back-button click listener for ContentActivity: it finishes the activity, which may bring the
 * app back to the front, and then reports the click to Sensors analytics.
 */
package com.xm.ark.content;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BackClickListener implements View.OnClickListener {
    public final ContentActivity activity;

    public BackClickListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // ContentActivity overrides finish, so this call may also move another task of the app to
        // the front or relaunch the app.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
