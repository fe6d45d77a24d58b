/*
 * Click handler for an AdAlertDialog. It dismisses the dialog, calls the dialog's close listener
 * if one is set, and then reports the click to the Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.view.dialog.AdAlertDialog;

public final class AdAlertClickListener implements View.OnClickListener {
    public final AdAlertDialog dialog;
    public AdAlertClickListener(AdAlertDialog dialog) {
        this.dialog = dialog;
    }
    @Override public final void onClick(View view) {
        final AdAlertDialog dialog = this.dialog;
        // Dismissal runs before the close callback, so the listener is called with the dialog
        // already dismissed.
        dialog.dismiss();
        if (null != dialog.closeListener){
            dialog.closeListener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
