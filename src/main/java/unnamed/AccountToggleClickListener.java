/*
 * Flips the agreement flag on an AccountLogoutActivity on each click and mirrors it in the UI: the
 * check icon is fully shown or hidden, and the logout button's background becomes opaque or
 * dimmed.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.setting.AccountLogoutActivity;

public final class AccountToggleClickListener implements android.view.View.OnClickListener {
    public final AccountLogoutActivity activity;

    public AccountToggleClickListener(AccountLogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View it) {
        AccountLogoutActivity activity = this.activity;
        activity.agreed = !activity.agreed;
        activity.checkIcon.setImageAlpha(activity.agreed ? 255 : 0);
        // An alpha of 115 out of 255 leaves the button background about 45% opaque while not
        // agreed.
        activity.logoutButton.getBackground().setAlpha(activity.agreed ? 255 : 115);

        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
