/*
 * "View now" button on the winning dialog. It shows the close ad and hides the dialog's content if
 * the ad is loaded, and otherwise finishes the dialog; the click is recorded in both cases.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;

/**
 * "立即查看"：展示已加载的关闭广告，否则关闭弹窗
 */
public final class ViewNowClickListener implements View.OnClickListener {
    public final GeneralWinningDialog2 dialog;

    public ViewNowClickListener(GeneralWinningDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The ad must be loaded and its worker must be non-null; if either is missing, the dialog
        // simply finishes.
        if (dialog.isCloseAdLoaded && dialog.closeAdWorker != null) {
            dialog.closeAdWorker.show(dialog);
            // INVISIBLE keeps the content's layout space while the ad is shown.
            dialog.contentLayout.setVisibility(View.INVISIBLE);
        } else {
            dialog.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
