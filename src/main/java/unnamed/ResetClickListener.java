/*
 * Click handler that sets the panel state to 2, shows one drawable in the first image and clears
 * the other three, then reports the click to Sensors analytics.
 */
package unnamed;

import android.view.View;

import com.solnetor.server.ctsbroach.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ResetClickListener implements View.OnClickListener{

    public final ResetPanel host;

    public ResetClickListener(ResetPanel panel) {
        host = panel;
    }

    @Override
    public final void onClick(View view) {
        host.state = 2;
        host.firstImage.setImageResource(R.drawable.ss3i);
        // Resource id 0 clears the image.
        host.secondImage.setImageResource(0);
        host.thirdImage.setImageResource(0);
        host.fourthImage.setImageResource(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
