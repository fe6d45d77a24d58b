/*
 * Handles a tap on a button shown directly in the title bar. The view's tag is the button's index.
 * That index is passed to the handler and also used to look up the bean in the handler's list, so
 * its red point can be cleared.
 */
package com.xm.ark.adcore.web.actionbarbutton.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonBean;

import unnamed.ActionBarButtonHandler;

public class ActionBarButtonClickListener implements View.OnClickListener {
    public final ActionBarButtonHandler controller;

    public ActionBarButtonClickListener(ActionBarButtonHandler controller) {
        this.controller = controller;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The tag must be an Integer that is a valid index into controller.buttons, or the cast or
        // the get call throws.
        int intValue = (Integer) view.getTag();
        this.controller.onButtonClick(intValue);
        ActionBarButtonBean actionBarButtonBean = (ActionBarButtonBean) this.controller.buttons.getButtons().get(intValue);
        if (actionBarButtonBean.hasRedPoint()) {
            actionBarButtonBean.clearRedPoint();
            // The value 4 is View.INVISIBLE, so the dot disappears but still takes up its place in
            // the layout.
            view.findViewById(R.id.redpoint).setVisibility(4);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
