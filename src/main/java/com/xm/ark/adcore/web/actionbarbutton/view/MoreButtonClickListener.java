/*
 * Opens the handler's more menu as a drop-down below the title-bar root layout. The menu is
 * shifted so that its right edge lands at 30% of the bar's width.
 */
package com.xm.ark.adcore.web.actionbarbutton.view;

import android.view.View;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ActionBarButtonHandler;
import unnamed.ActionBarSettingPopup;

public class MoreButtonClickListener implements View.OnClickListener {
    public final ActionBarButtonHandler controller;
    public final RelativeLayout rootLayout;

    public MoreButtonClickListener(ActionBarButtonHandler controller, RelativeLayout rootLayout) {
        this.controller = controller;
        this.rootLayout = rootLayout;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        ActionBarSettingPopup moreMenu = this.controller.moreMenu;
        RelativeLayout relativeLayout = this.rootLayout;
        // Example: a menu 400 pixels wide under a bar 1080 pixels wide gives an x offset of -400 +
        // 324 = -76. The menu's right edge then sits 324 pixels from the bar's left edge. The
        // float product is truncated toward zero before it is added.
        moreMenu.showAsDropDown(relativeLayout, -moreMenu.getWidth() + ((int) (((float) this.rootLayout.getWidth()) * 0.3f)), 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
