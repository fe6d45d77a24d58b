/*
 * Commits the text typed into an EditItemDialog. It follows the dialog's callback back to the
 * EditItemView that opened it, hands the text to that row's ISettingEdit.onChangeValue, and
 * updates the row's content only if the setting accepts it. The dialog closes whether or not the
 * value was accepted.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.view.EditItemView;

import java.util.Objects;

import unnamed.EditItemDialog;

/**
 * 保存
 *
 */
public class SaveEditClickListener implements View.OnClickListener {
    public final EditItemDialog dialog;

    public SaveEditClickListener(EditItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        EditItemDialog dialog = this.dialog;
        EditItemDialog.Callback callback = dialog.callback;
        String value = dialog.input.getText().toString();
        // The cast assumes the callback was installed by EditItemView's
        // ShowEditDialogClickListener; any other callback type throws ClassCastException here.
        EditItemView.ShowEditDialogClickListener.SaveCallback saveCallback = (EditItemView.ShowEditDialogClickListener.SaveCallback) callback;
        // Fails fast with NullPointerException when no callback was set, before any setting is
        // touched.
        Objects.requireNonNull(saveCallback);
        if (value != null) {
            DebugModelItem item = saveCallback.clickListener.self.item;
            // The item's setting is cast unchecked to ISettingEdit. A false result, such as
            // SplashAdTestEdit returns when starting its activity fails, leaves the shown text
            // unchanged.
            if (item != null
                    && ((DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit) item.getIDebugModelItemSetting())
                    .onChangeValue(saveCallback.clickListener.self.getContext(), value)) {
                saveCallback.clickListener.self.content.setText(value);
            }
        }
        // Runs on every path, so a rejected value still closes the dialog.
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
