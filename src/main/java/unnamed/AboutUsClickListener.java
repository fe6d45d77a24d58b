/*
 * Click handler for a settings entry: it starts AboutUsActivity from the fragment's activity, then
 * reports the click to Sensors Data auto-tracking.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.setting.AboutUsActivity;
import com.obraren.weather.setting.SettingFragment;

/**
 * 设置页"关于我们"点击：打开关于我们页面
 */
public final class AboutUsClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public AboutUsClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), AboutUsActivity.class));
        // Tracking runs after the start call, so if startActivity throws, no click is recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
