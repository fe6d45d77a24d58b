/*
 * Runnable that closes the city manager's location loading dialog by calling the fragment's static
 * dismissLoading when it runs.
 */
package unnamed;

import com.obraren.weather.citymanager.fragment.CityManagerFragment;

/**
 * 定位成功提示显示一会后关闭定位加载框
 */
public final class LocationDelayTask implements Runnable {
    public final CityManagerFragment fragment;

    public LocationDelayTask(CityManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CityManagerFragment.dismissLoading(fragment);
    }
}
