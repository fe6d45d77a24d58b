/*
 * Click handler on the account logout page that opens the logout agreement page and then reports
 * the click to analytics.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.setting.AccountAgreementActivity;
import com.obraren.weather.setting.AccountLogoutActivity;

/**
 * 注销账号页协议点击：打开账号注销协议页
 */
public final class LogoutAgreementClickListener implements View.OnClickListener {
    public final AccountLogoutActivity activity;

    public LogoutAgreementClickListener(AccountLogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity itself serves as the context, so the agreement page opens in the same task
        // as the logout page.
        activity.startActivity(new Intent(activity, AccountAgreementActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
