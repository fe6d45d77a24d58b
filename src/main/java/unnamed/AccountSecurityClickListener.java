/*
 * Click handler for a settings entry: it starts AccountSecurityActivity from the fragment's
 * activity, then reports the click to Sensors Data auto-tracking.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.setting.AccountSecurityActivity;
import com.obraren.weather.setting.SettingFragment;

/**
 * 设置页"账号与安全"点击：打开账号与安全页面
 */
public final class AccountSecurityClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public AccountSecurityClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), AccountSecurityActivity.class));
        // Tracking runs after the start call, so if startActivity throws, no click is recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
