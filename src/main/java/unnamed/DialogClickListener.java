/*
 * Click handler for the area outside a BaseDialog. It dismisses the dialog only when its
 * cancelOnTouchOutside flag is set, and records the click with Sensors either way.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.support.functions.widget.BaseDialog;

/**
 * 点击弹窗外的区域：允许时关闭弹窗
 */
public final class DialogClickListener implements View.OnClickListener {
    public final BaseDialog dialog;

    public DialogClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        if (dialog.cancelOnTouchOutside) {
            dialog.dismiss();
        }
        // The click is tracked even when the dialog stays open.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
