/*
 * Handles a tap on an entry of the more menu. The entry's tag indexes the popup's button list, and
 * that button's red point is cleared. The popup's adapter is then told of the click as an
 * ActionBarButtonHandler, and the popup is dismissed.
 */
package com.xm.ark.adcore.web.actionbarbutton.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonBean;

import unnamed.ActionBarButtonHandler;
import unnamed.ActionBarSettingPopup;

public class MoreMenuItemClickListener implements View.OnClickListener {
    public final ActionBarSettingPopup popup;

    public MoreMenuItemClickListener(ActionBarSettingPopup popup) {
        this.popup = popup;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Any exception in these steps, such as a missing tag or an index outside the list, is
        // caught and dropped. The remaining steps are skipped, but the click is still tracked
        // below.
        try {
            int intValue = ((Integer) view.getTag()).intValue();
            ActionBarButtonBean actionBarButtonBean = this.popup.buttons.get(intValue);
            if (actionBarButtonBean.hasRedPoint()) {
                actionBarButtonBean.clearRedPoint();
                view.findViewById(R.id.redpoint).setVisibility(4);
            }
            // With no adapter set, the red point is still cleared and the menu still closes, but
            // no button action runs.
            if (this.popup.adapter != null) {
                ((ActionBarButtonHandler) this.popup.adapter).onButtonClick(intValue);
            }
            this.popup.dismiss();
        } catch (Exception e) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
