/*
 * Click handler that closes the account security screen by finishing its activity and then reports
 * the click to the Sensors Data auto-tracking helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.setting.AccountSecurityActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final AccountSecurityActivity activity;

    public CloseClickListener(AccountSecurityActivity accountSecurityActivity) {
        this.activity = accountSecurityActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
