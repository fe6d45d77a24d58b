/*
 * Click handler that sets option 1 as selected on its OptionSelector, marks the first option's
 * icon and clears the other three. It then reports the click to the tracking helper.
 */
package unnamed;

import android.view.View;

import com.solnetor.server.ctsbroach.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ImageResetClickListener2 implements View.OnClickListener {

    public final OptionSelector holder;

    public ImageResetClickListener2(OptionSelector holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        OptionSelector holder = this.holder;
        holder.selectedOption = 1;
        holder.firstOptionIcon.setImageResource(R.drawable.ss3i);
        // Resource id 0 clears an image, so only the first option keeps a mark.
        holder.secondOptionIcon.setImageResource(0);
        holder.thirdOptionIcon.setImageResource(0);
        holder.fourthOptionIcon.setImageResource(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
