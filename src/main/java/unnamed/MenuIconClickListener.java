/*
 * Handles the city manager page's refresh icon. It cancels any spin still stored on the fragment,
 * starts a new 1.5-second spin from 0 to 360 degrees on the clicked view, and stores it on the
 * fragment. It then asks the view model, if there is one, to reload the cities.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.citymanager.fragment.CityManagerFragment;

/**
 * 城市管理页标题栏的刷新图标：转动图标并重新读取城市（及其天气），读完后由列表的观察者停下动画
 */
public final class MenuIconClickListener implements View.OnClickListener {
    public final CityManagerFragment fragment;

    public MenuIconClickListener(CityManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ObjectAnimator animator = fragment.getAnimator();
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
        animator.setDuration(1500);
        animator.start();
        // The animator is stored here so the next click can cancel it.
        fragment.setAnimator(animator);
        if (fragment.getViewModel() != null) {
            fragment.getViewModel().loadCities();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
