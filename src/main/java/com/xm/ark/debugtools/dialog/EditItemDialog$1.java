package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.EditItemDialog;

/**
 * 放弃修改
 *
 */
public class EditItemDialog$1 implements View.OnClickListener {
    public final EditItemDialog this$0;

    public EditItemDialog$1(EditItemDialog this$0) {
        this.this$0 = this$0;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        this.this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
