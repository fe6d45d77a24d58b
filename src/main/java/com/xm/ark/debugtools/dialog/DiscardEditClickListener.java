/*
 * Closes an EditItemDialog without saving when its discard button is clicked. The typed text is
 * dropped and the row keeps its previous content.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.EditItemDialog;

/**
 * 放弃修改
 *
 */
public class DiscardEditClickListener implements View.OnClickListener {
    public final EditItemDialog dialog;

    public DiscardEditClickListener(EditItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        this.dialog.dismiss();
        // Reports the click to Sensors Data after dismissing, as the @SensorsDataInstrumented
        // marker expects.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
