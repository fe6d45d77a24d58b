/*
 * Stateless click listener shared through INSTANCE: it navigates with ARouter to one fixed route,
 * then reports the click to the Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 首页“未定位”提示条点击：打开它的页面
 */
public final class RouteClickListener implements View.OnClickListener {
    public static final RouteClickListener INSTANCE = new RouteClickListener();

    private RouteClickListener() {
    }

    @Override
    public void onClick(View view) {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
