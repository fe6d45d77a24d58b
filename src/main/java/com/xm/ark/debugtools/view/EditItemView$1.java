package com.xm.ark.debugtools.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.EditItemDialog;

public class EditItemView$1 implements View.OnClickListener {
    public final EditItemView self;

    public EditItemView$1(EditItemView self) {
        this.self = self;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (self.dialog == null) {
            self.dialog = new EditItemDialog(self.context, self.item.getIDebugModelItemSetting().editDialogTitleShow());

            // the entered value is applied by the dialog's save button
            self.dialog.callback = new EditItemView$1$SaveCallback(this);
            self.dialog.show();
        } else {
            self.dialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
