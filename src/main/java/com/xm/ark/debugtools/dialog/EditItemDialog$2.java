package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;
import com.xm.ark.debugtools.view.EditItemView$1$SaveCallback;

import java.util.Objects;

import unnamed.EditItemDialog;

/**
 * 保存
 *
 */
public class EditItemDialog$2 implements View.OnClickListener {
    public final EditItemDialog this$0;

    public EditItemDialog$2(EditItemDialog this$0) {
        this.this$0 = this$0;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        EditItemDialog dialog = this.this$0;
        EditItemDialog.Callback callback = dialog.callback;
        String value = dialog.input.getText().toString();
        EditItemView$1$SaveCallback saveCallback = (EditItemView$1$SaveCallback) callback;
        Objects.requireNonNull(saveCallback);
        if (value != null) {
            DebugModelItem item = saveCallback.this$0.self.item;
            if (item != null
                    && ((DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit) item.getIDebugModelItemSetting())
                    .onChangeValue(saveCallback.this$0.self.getContext(), value)) {
                saveCallback.this$0.self.content.setText(value);
            }
        }
        this.this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
