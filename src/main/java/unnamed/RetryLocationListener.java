/*
 * Retry handler for the location-failure dialog: it raises the fragment's retry count by one, then
 * requests the location again.
 */
package unnamed;

import com.obraren.weather.citymanager.fragment.CityManagerFragment;

/**
 * 定位失败提示框点击重试：再定位一次
 */
public final class RetryLocationListener implements AlertDialog2.Callback {
    public final CityManagerFragment fragment;

    public RetryLocationListener(CityManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.setRetryCount(fragment.getRetryCount() + 1);
        fragment.requestLocation();
    }
}
