/*
 * When locating times out on the city manager page, it marks the fragment as still needing a
 * location. It then shows a dialog whose listener retries locating.
 */
package unnamed;

import com.obraren.weather.citymanager.fragment.CityManagerFragment;

/**
 * 城市管理定位超时：弹出重试定位的对话框
 */
public final class LoadingTimeoutListener implements LocationLoadingDialog.TimeoutListener {
    public final CityManagerFragment fragment;

    public LoadingTimeoutListener(CityManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeout() {
        fragment.setNeedsLocation(true);
        AlertDialog2 dialog = new AlertDialog2(fragment.requireActivity());
        dialog.setListener(new RetryLocationListener(fragment));
        dialog.show();
    }
}
