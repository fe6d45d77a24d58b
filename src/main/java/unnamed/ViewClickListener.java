/*
 * Click on the wallpaper home's floating button. It jumps the ViewPager, without animation, to the
 * page at LazyHomeFragment.defaultFlag and then records the click.
 */
package unnamed;

import android.view.View;

import com.quavafen.wallpaper.databinding.FragmentLazyHomeBinding;
import com.quavafen.wallpaper.realpage.home.LazyHomeFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 壁纸首页悬浮按钮的点击：回到第一个 Tab
 */
public final class ViewClickListener implements View.OnClickListener {
    public final LazyHomeFragment fragment;

    public ViewClickListener(LazyHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The target page is whatever defaultFlag holds at the moment of the click.
     */
    @Override
    public void onClick(View view) {
        ((FragmentLazyHomeBinding) fragment.getBinding()).viewPager.setCurrentItem(LazyHomeFragment.defaultFlag, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
