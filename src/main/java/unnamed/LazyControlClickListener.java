/*
 * Toggles a lazy-mode panel on a details view. Each click swaps the panel with the control bar,
 * bottom bar and side bar, posts a LazyModeEvent on the default EventBus, and then reports the
 * click to analytics.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.realpage.details.view.real.LazyControlView;

import org.greenrobot.eventbus.EventBus;

public final class LazyControlClickListener implements View.OnClickListener {
    public final LazyControlView lazyControlView;

    public LazyControlClickListener(LazyControlView lazyControlView) {
        this.lazyControlView = lazyControlView;
    }

    @Override
    public final void onClick(View it) {
        LazyControlView lazyControlView = this.lazyControlView;
        // 面板与其余控件互斥显示
        if (lazyControlView.binding.lazyPanel.getVisibility() != View.VISIBLE) {
            EventBus.getDefault().post(new LazyModeEvent(1));
            lazyControlView.binding.lazyPanel.setVisibility(View.VISIBLE);
            lazyControlView.binding.controlBar.setVisibility(View.GONE);
            lazyControlView.binding.bottomBar.setVisibility(View.GONE);
            lazyControlView.binding.sideBar.setVisibility(View.GONE);
        } else {
            EventBus.getDefault().post(new LazyModeEvent(0));
            lazyControlView.binding.lazyPanel.setVisibility(View.GONE);
            lazyControlView.binding.controlBar.setVisibility(View.VISIBLE);
            lazyControlView.binding.bottomBar.setVisibility(View.VISIBLE);
            lazyControlView.binding.sideBar.setVisibility(View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
