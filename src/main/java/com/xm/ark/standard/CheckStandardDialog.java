/*
 * Shows a non-cancelable dialog with a fixed layout that displays a result message and closes only
 * through its ok or close button. The caller passes the message to show(String), which stores it
 * in resultText, and onCreate then copies it into the result view.
 */
package com.xm.ark.standard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import unnamed.LoadingDialog2;

public class CheckStandardDialog extends LoadingDialog2 implements View.OnClickListener {

    /**
     * Message for the result view; when null the layout's own text stays.
     */
    public String resultText;


    public CheckStandardDialog(Context context) {
        super(context, R.layout.scenesdk_standard_auto_check_dialog);
    }


    /**
     * Both buttons just dismiss; every click, on any view, is then reported to the analytics
     * helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.ok_btn){
            dismiss();
        }else if(id == R.id.close_btn){
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();

        // Converts 305 dp to pixels for the width, and a dimAmount of 0.8 strongly darkens what is
        // behind the dialog.
        lp.width = PxUtils.dip2px(305);
        lp.dimAmount = 0.8f;

        window.setAttributes(lp);

        findViewById(R.id.ok_btn).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);
        if(resultText != null) {
            ((TextView) findViewById(R.id.result)).setText(resultText);
        }

        // Together with the empty onBackPressed, this leaves the two buttons as the only way to
        // close the dialog.
        setCancelable(false);
    }

    @Override
    public void onBackPressed() {
    }


    /**
     * Sets the text before super.show() so it is already in place when onCreate reads it.
     */
    public void show(String invalidKey) {
        resultText = invalidKey;
        super.show();
    }
}
