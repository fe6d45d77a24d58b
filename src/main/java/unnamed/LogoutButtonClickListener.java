/*
 * Click handler for the logout button. It shows a single toast only when the user has agreed, then
 * reports the click to analytics either way.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.weather.setting.AccountLogoutActivity;

public final class LogoutButtonClickListener implements View.OnClickListener {

    public final AccountLogoutActivity activity;

    public LogoutButtonClickListener(AccountLogoutActivity accountLogoutActivity) {
        this.activity = accountLogoutActivity;
    }

    @Override
    public final void onClick(View view) {
        // Without agreement, nothing visible happens on click.
        if (activity.agreed) {
            ToastUtils.showSingleToast(activity, StringDecoder.decode(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
