/*
 * Click handler for the settings page's agreement entry. It opens the agreement page from the
 * fragment's activity and then reports the click to Sensors auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.support.functions.FunctionEntrance;
import com.obraren.weather.setting.SettingFragment;

/**
 * 设置页"用户协议"点击
 */
public final class AgreementClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public AgreementClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FunctionEntrance.launchAgreementPage(fragment.getActivity());
        // Tracking runs after the launch, so a launch that throws also skips the tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
