/*
 * Click handler that hides the guide overlay if it is showing. Every click is reported to Sensors
 * analytics, whether or not the overlay was visible.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.realpage.details.view.real.UserGuideView;

public final class UserGuideClickListener implements View.OnClickListener {
    public final UserGuideView userGuideView;

    public UserGuideClickListener(UserGuideView userGuideView) {
        this.userGuideView = userGuideView;
    }

    @Override
    public final void onClick(View v) {
        // Only a VISIBLE layout is changed; an INVISIBLE or GONE layout keeps its state.
        if (this.userGuideView.binding.guideLayout.getVisibility() == View.VISIBLE) {
            this.userGuideView.binding.guideLayout.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
