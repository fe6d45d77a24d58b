package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.model.subitem.ExpandItem;
import com.xm.ark.debugtools.view.ChangeItemView$1$SelectCallback;

import unnamed.ExpandItemSelectDialog;

/**
 * 保存
 */
public class SelectDialog$2 implements View.OnClickListener {
    public final ExpandItemSelectDialog this$0;

    public SelectDialog$2(ExpandItemSelectDialog this$0) {
        this.this$0 = this$0;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ExpandItemSelectDialog dialog = this.this$0;
        ExpandItemSelectDialog.Callback2 listener = dialog.listener;
        ExpandItem expandItem = dialog.items.get(dialog.adapter.selectedPosition);
        ChangeItemView$1$SelectCallback selectCallback = (ChangeItemView$1$SelectCallback) listener;
        selectCallback.val$item.onChangeValue(selectCallback.this$0.self.getContext(), expandItem);
        if (expandItem != null) {
            selectCallback.this$0.self.content.setText(expandItem.showTitle() + "\n" + expandItem.data().toString());
        }
        this.this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
