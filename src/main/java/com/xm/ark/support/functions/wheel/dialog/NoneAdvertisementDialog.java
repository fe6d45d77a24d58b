/*
 * Tells the user that no ad is available. Both the close button and the "again" button dismiss it
 * and then call the optional ICloseEvent, so the caller decides what happens next. Touches outside
 * do not cancel it.
 */
package com.xm.ark.support.functions.wheel.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.support.R;

import unnamed.LoadingDialog2;

public class NoneAdvertisementDialog extends LoadingDialog2 implements View.OnClickListener {
    /**
     * Null when built with the single-argument constructor; a click then only dismisses.
     */
    public ICloseEvent closeListener;

    public NoneAdvertisementDialog(Context context) {
        super(context, R.layout.scene_ad_sdk__none_advertisement_dialog);
        this.closeListener = null;
        setCanceledOnTouchOutside(false);
    }

    public NoneAdvertisementDialog(Context context, ICloseEvent closeListener) {
        super(context, R.layout.scene_ad_sdk__none_advertisement_dialog);
        this.closeListener = closeListener;
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width comes from a dimension resource and height wraps the content, so the dialog does
        // not fill the screen.
        lp.width = getContext().getResources().getDimensionPixelSize(R.dimen.sceneadsdk_winning_dialog_width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        findViewById(R.id.sceneAdSdk_noneAdDialogClose).setOnClickListener(this);
        findViewById(R.id.sceneAdSdk_noneAdDialogAgain).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both buttons share this handler. Dismissing first means the listener runs with the
        // dialog already closed.
        dismiss();
        if (closeListener != null) {
            closeListener.closed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
