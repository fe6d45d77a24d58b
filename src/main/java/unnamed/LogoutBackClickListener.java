/*
 * Back click on the account logout page: it finishes that activity and then reports the click to
 * analytics.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.setting.AccountLogoutActivity;

/**
 * 注销账号页返回点击
 */
public final class LogoutBackClickListener implements View.OnClickListener {
    public final AccountLogoutActivity activity;

    public LogoutBackClickListener(AccountLogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // finish closes only this page; the click is tracked after it.
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
