/*
 * Retry button handler for the network failure dialog: it records the click, asks the owning
 * weather fragment to load its data again when a callback is set, and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.CityWeatherFragment;

import java.util.Objects;

public final class CityWeatherDialogClickListener implements View.OnClickListener {
    public final NetworkFailedDialog dialog;

    public CityWeatherDialogClickListener(NetworkFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NetworkFailedDialog dialog = this.dialog;
        Objects.requireNonNull(dialog);
        EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        NetworkFailedDialog.DialogCallback listener = dialog.listener;
        // The cast requires the callback to be a CityWeatherFragment.RetryCallback; any other
        // implementation throws ClassCastException here.
        if (listener != null) {
            ((CityWeatherFragment.RetryCallback) listener).fragment.loadWeatherData();
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
