/*
 * Commits the choice in an ExpandItemSelectDialog. It looks up the item at the adapter's selected
 * position and passes it to the ISettingChange behind the dialog's callback. It then shows that
 * item's title and data on the row and closes the dialog.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.model.subitem.ExpandItem;
import com.xm.ark.debugtools.view.ChangeItemView;

import unnamed.ExpandItemSelectDialog;

/**
 * 保存
 */
public class SaveSelectClickListener implements View.OnClickListener {
    public final ExpandItemSelectDialog dialog;

    public SaveSelectClickListener(ExpandItemSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ExpandItemSelectDialog dialog = this.dialog;
        ExpandItemSelectDialog.Callback2 listener = dialog.listener;
        // selectedPosition must be a valid index into items; an out-of-range value throws before
        // the setting is told anything.
        ExpandItem expandItem = dialog.items.get(dialog.adapter.selectedPosition);
        ChangeItemView.ShowSelectDialogClickListener.SelectCallback selectCallback = (ChangeItemView.ShowSelectDialogClickListener.SelectCallback) listener;
        // The setting hears about the choice before the row text changes, even when the stored
        // item is null; only the display step below is guarded.
        selectCallback.setting.onChangeValue(selectCallback.clickListener.self.getContext(), expandItem);
        if (expandItem != null) {
            // Shows two lines, the title and then the data via toString(); for example, title "A"
            // with data 3 gives "A\n3".
            selectCallback.clickListener.self.content.setText(expandItem.showTitle() + "\n" + expandItem.data().toString());
        }
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
