/*
 * Handles the cancel button of an ExpandItemSelectDialog. It drops the pending choice and closes
 * the dialog without calling the setting's onChangeValue.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ExpandItemSelectDialog;

/**
 * 放弃选择
 *
 */
public class DiscardSelectClickListener implements View.OnClickListener {
    public final ExpandItemSelectDialog dialog;

    public DiscardSelectClickListener(ExpandItemSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clears the adapter's selection before dismissing, so the abandoned choice is not left
        // marked in it.
        this.dialog.adapter.clearSelection();
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
