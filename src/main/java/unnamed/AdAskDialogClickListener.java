/*
 * Handles a click on the ad prompt dialog. It reports a data failure to the dialog's callback if
 * one is set, dismisses the dialog, and then records the click for analytics.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.view.dialog.AdAskDialog;

public final class AdAskDialogClickListener implements View.OnClickListener {
    public final AdAskDialog dialog;
    public AdAskDialogClickListener(AdAskDialog adAskDialog) {
        this.dialog = adAskDialog;
    }
    @Override
    public final void onClick(View view) {
        ActionCallback callback = dialog.callback;
        if (callback != null) {
            callback.onDataFailed();
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
