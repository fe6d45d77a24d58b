/*
 * Handles a click on the about-us screen. It opens the agreement page through FunctionEntrance for
 * the held activity, then reports the click to the Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.support.functions.FunctionEntrance;
import com.obraren.weather.setting.AboutUsActivity;

import java.util.Objects;

public final class AboutUsAgreementClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    public AboutUsAgreementClickListener(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutUsActivity aboutUsActivity = this.activity;
        // Throws NullPointerException when the listener was built with a null activity, so neither
        // the page launch nor the tracking happens.
        Objects.requireNonNull(aboutUsActivity);
        FunctionEntrance.launchAgreementPage(aboutUsActivity);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
