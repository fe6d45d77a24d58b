package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.weather.setting.AccountLogoutActivity;

public final class LogoutClickListener implements View.OnClickListener {

    public final AccountLogoutActivity activity;

    public LogoutClickListener(AccountLogoutActivity accountLogoutActivity) {
        this.activity = accountLogoutActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.agreed) {
            ToastUtils.showSingleToast(activity, StringDecoder.decode(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
