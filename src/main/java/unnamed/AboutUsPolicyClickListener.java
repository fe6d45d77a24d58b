/*
 * Click listener for the About Us screen. It opens the policy page using the held activity as
 * context, then reports the click to Sensors Data auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.support.functions.FunctionEntrance;
import com.obraren.weather.setting.AboutUsActivity;

public final class AboutUsPolicyClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    public AboutUsPolicyClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FunctionEntrance.launchPolicyPage(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
