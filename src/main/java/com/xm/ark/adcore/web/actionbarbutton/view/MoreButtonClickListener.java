package com.xm.ark.adcore.web.actionbarbutton.view;

import android.view.View;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ActionBarButtonHandler;
import unnamed.ActionBarSettingPopup;

public class ActionBarButtonController$2 implements View.OnClickListener {
    public final ActionBarButtonHandler val$controller;
    public final RelativeLayout val$rootRL;

    public ActionBarButtonController$2(ActionBarButtonHandler actionBarButtonController, RelativeLayout relativeLayout) {
        this.val$controller = actionBarButtonController;
        this.val$rootRL = relativeLayout;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        ActionBarSettingPopup moreMenu = this.val$controller.moreMenu;
        RelativeLayout relativeLayout = this.val$rootRL;
        moreMenu.showAsDropDown(relativeLayout, -moreMenu.getWidth() + ((int) (((float) this.val$rootRL.getWidth()) * 0.3f)), 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
