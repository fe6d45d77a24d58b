/*
 * On a locating timeout on the home page, it flags the fragment for a location refresh. It then
 * shows a dialog whose listener refreshes the weather.
 */
package unnamed;

import com.obraren.weather.WeatherFragment;

/**
 * 首页定位超时：弹出重试定位的对话框
 */
public final class LocationTimeoutListener implements LocationLoadingDialog.TimeoutListener {
    public final WeatherFragment fragment;

    public LocationTimeoutListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeout() {
        fragment.needLocationRefresh = true;
        AlertDialog2 dialog = new AlertDialog2(fragment.requireActivity());
        // The listener is assigned to the field directly here.
        dialog.listener = new WeatherRefreshCallback(fragment);
        dialog.show();
    }
}
