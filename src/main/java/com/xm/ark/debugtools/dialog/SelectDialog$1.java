package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ExpandItemSelectDialog;

/**
 * 放弃选择
 *
 */
public class SelectDialog$1 implements View.OnClickListener {
    public final ExpandItemSelectDialog this$0;

    public SelectDialog$1(ExpandItemSelectDialog this$0) {
        this.this$0 = this$0;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        this.this$0.adapter.clearSelection();
        this.this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
