/*
 * Click handler for an AlertDialog2 button: calls onRetry on the dialog's optional callback,
 * dismisses the dialog, and then reports the click to the analytics auto-track helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DismissClickListener3 implements View.OnClickListener {
    public final AlertDialog2 dialog;

    @Override
    public final void onClick(View it) {
        AlertDialog2 dialog = this.dialog;
        AlertDialog2.Callback listener = dialog.listener;
        if (listener != null) {
            listener.onRetry();
        }

        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public DismissClickListener3(AlertDialog2 dialog) {
        this.dialog = dialog;
    }
}
