/*
 * Handles a click on the logout hint. It tells the privacy manager the dialog state is false and
 * false, then sends a request with method code 1 to a commerce host address from the net
 * controller. Success and fail callbacks are bound to the activity, and the click is reported to
 * the analytics helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.net.BaseNetController;

import java.util.Objects;

public final class LogoutHintClickListener implements View.OnClickListener {
    public final LogoutHintActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LogoutHintActivity logoutHintActivity = this.activity;
        Objects.requireNonNull(logoutHintActivity);
        PrivacyManager.getInstance().onDialogStateChanged(false, false);
        CommerceApi netHolder = CommerceApi.getInstance();
        SuccessCallback successCallback = new SuccessCallback(logoutHintActivity);
        FailCallback failCallback = new FailCallback(logoutHintActivity);
        BaseNetController baseNetController = netHolder.netController;
        Objects.requireNonNull(baseNetController);
        String hostCommerceNew = baseNetController.getHostCommerceNew(StringFog.decode(""));
        // The request is built and started in one chain; its outcome reaches the activity only
        // through the two callbacks.
        baseNetController.requestBuilder().Url(hostCommerceNew).Success(successCallback).Fail(failCallback).Method(1).build().request();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public LogoutHintClickListener(LogoutHintActivity logoutHintActivity) {
        this.activity = logoutHintActivity;
    }
}
