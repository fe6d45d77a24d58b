/*
 * Button in the weather reminder details dialog that dismisses the dialog and then records the
 * click for analytics.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 天气提醒详情的按钮：关闭对话框
 */
public final class WarningTipsClickListener implements View.OnClickListener {
    public final WarningTipsDialog dialog;

    public WarningTipsClickListener(WarningTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
