/*
 * Handles the two choices of the ask dialog for the weather fragment. Cancelling goes straight to
 * saveLocationAndRefresh. Confirming requests two permissions through PermissionUtils and reports
 * an analytics event for either outcome. On grant it sets shouldRetryLocation and calls
 * checkLocationEnabled; on denial it takes the same save-and-refresh path as cancel.
 */
package unnamed;

import com.blankj.utilcode.util.PermissionUtils;
import com.obraren.littleweather.page.fragment.GreatWeatherFragment;

public class WeatherPermissionCallback implements LocationAskDialog.LocationAskListener {
    public final GreatWeatherFragment fragment;

    public WeatherPermissionCallback(GreatWeatherFragment greatWeatherFragment) {
        this.fragment = greatWeatherFragment;
    }

    @Override // unnamed.LocationAskDialog.LocationAskListener
    public void onCancel() {
        GreatWeatherFragment.saveLocationAndRefresh(this.fragment);
    }

    @Override // unnamed.LocationAskDialog.LocationAskListener
    public void onConfirm() {
        PermissionUtils.permission(StringDecoder.decode(""), StringDecoder.decode("")).callback(new PermissionUtils.SimpleCallback() {
            @Override // com.blankj.utilcode.util.PermissionUtils.SimpleCallback
            public void onGranted() {
                StatisticsReporter2.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                GreatWeatherFragment greatWeatherFragment = WeatherPermissionCallback.this.fragment;
                // The retry flag is set before checkLocationEnabled is called on the same
                // fragment.
                greatWeatherFragment.shouldRetryLocation = true;
                greatWeatherFragment.checkLocationEnabled();
            }

            @Override // com.blankj.utilcode.util.PermissionUtils.SimpleCallback
            public void onDenied() {
                StatisticsReporter2.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                GreatWeatherFragment.saveLocationAndRefresh(WeatherPermissionCallback.this.fragment);
            }
        }).request();
    }
}
