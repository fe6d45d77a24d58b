package com.xm.ark.adcore.web.actionbarbutton.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonBean;

import unnamed.ActionBarButtonHandler;
import unnamed.ActionBarSettingPopup;

public class ActionBarButtonWindow$1 implements View.OnClickListener {
    public final ActionBarSettingPopup this$0;

    public ActionBarButtonWindow$1(ActionBarSettingPopup actionBarSettingPopup) {
        this.this$0 = actionBarSettingPopup;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            int intValue = ((Integer) view.getTag()).intValue();
            ActionBarButtonBean actionBarButtonBean = this.this$0.buttons.get(intValue);
            if (actionBarButtonBean.hasRedPoint()) {
                actionBarButtonBean.clearRedPoint();
                view.findViewById(R.id.redpoint).setVisibility(4);
            }
            if (this.this$0.adapter != null) {
                ((ActionBarButtonHandler) this.this$0.adapter).onButtonClick(intValue);
            }
            this.this$0.dismiss();
        } catch (Exception e) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
