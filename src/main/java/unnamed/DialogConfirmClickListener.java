/*
 * Handles a click on a LocationAskDialog by closing it, calling the dialog's listener onConfirm if
 * one is set, reporting a statistics event and then passing the view to the Sensors Data
 * auto-track helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Description: 点击确定触发
 */
 public final class DialogConfirmClickListener implements View.OnClickListener {
    public final LocationAskDialog dialog;

    public DialogConfirmClickListener(LocationAskDialog locationAskDialog) {
        this.dialog = locationAskDialog;
    }

    @Override
    public final void onClick(View view) {
        LocationAskDialog it = this.dialog;
        // Dismissing first means the listener callback runs with the dialog already closed.
        it.dismiss();
        LocationAskDialog.LocationAskListener mListener;
        if ((mListener = it.listener) != null) {
            mListener.onConfirm();
        }

        StatisticsReporter2.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        // Auto-track is called last, after the dialog work and the statistics report are done.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
