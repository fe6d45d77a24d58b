/*
 * Click handler for the network-failure dialog's button: it asks the owning weather fragment to
 * reload its data, closes the dialog, then reports the click to Sensors analytics.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.CityWeatherFragment;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final NetworkFailedDialog dialog;

    public DialogDismissClickListener(NetworkFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final NetworkFailedDialog dialog = this.dialog;
        NetworkFailedDialog.DialogCallback iNetDialogCallback = dialog.listener;
        // The callback is expected to be the fragment's RetryCallback, because it is cast to that
        // type to reach the fragment.
        if (iNetDialogCallback != null) {
            ((CityWeatherFragment.RetryCallback) iNetDialogCallback).fragment.loadWeatherData();
        }

        // The dialog is dismissed whether or not a callback was set.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
