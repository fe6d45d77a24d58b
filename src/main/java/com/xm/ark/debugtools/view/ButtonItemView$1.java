package com.xm.ark.debugtools.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;

public class ButtonItemView$1 implements View.OnClickListener {
    public final ButtonItemView self;

    public ButtonItemView$1(ButtonItemView self) {
        this.self = self;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (this.self.item != null) {
            ((DebugModelItemButtonFac.DebugModelItemButton.ISettingButton) this.self.item.getIDebugModelItemSetting()).onClick(this.self.getContext());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
