/*
 * Cancel-button handler for the location permission dialog. It dismisses the dialog and calls the
 * listener's onCancel, then reports a statistics event and the Sensors click.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 定位权限询问框：点击取消
 */
public final class DialogCancelClickListener implements View.OnClickListener {
    public final LocationAskDialog dialog;

    public DialogCancelClickListener(LocationAskDialog locationAskDialog) {
        this.dialog = locationAskDialog;
    }

    @Override
    public final void onClick(View view) {
        LocationAskDialog it = this.dialog;
        // The dialog is dismissed before the listener is notified, so onCancel runs with the
        // dialog already closing.
        it.dismiss();
        LocationAskDialog.LocationAskListener mListener;
        if ((mListener = it.listener) != null) {
            mListener.onCancel();
        }

        StatisticsReporter2.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
