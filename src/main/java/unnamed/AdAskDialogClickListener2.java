/*
 * Click handler for the ad prompt dialog. It runs the dialog's callback if one is set, closes the
 * dialog, then reports the click to Sensors Data auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.view.dialog.AdAskDialog;

public final class AdAskDialogClickListener2 implements View.OnClickListener {
    public final AdAskDialog dialog;
    public AdAskDialogClickListener2(AdAskDialog adAskDialog) {
        this.dialog = adAskDialog;
    }

    @Override
    public final void onClick(View view) {
        AdAskDialog adAskDialog = this.dialog;
        ActionCallback callback = adAskDialog.callback;
        if (callback != null) {
            callback.onDataLoaded();
        }
        // The dialog is dismissed whether or not a callback exists.
        adAskDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
