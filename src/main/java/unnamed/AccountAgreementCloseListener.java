/*
 * Click handler for the account agreement screen's close control: it finishes the activity, then
 * reports the click to the Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.setting.AccountAgreementActivity;

/**
 * 账号协议关闭点击监听
 */
public final class AccountAgreementCloseListener implements View.OnClickListener {
    public final AccountAgreementActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.finish();
        // Tracking runs after finish(), so it is recorded while the activity is already finishing.
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public AccountAgreementCloseListener(AccountAgreementActivity activity) {
        this.activity = activity;
    }
}
