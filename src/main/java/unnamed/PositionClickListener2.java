/*
 * On click, publishes the stored position to the LiveDataBus under a decoded key, so observers of
 * that key receive the integer, and then records the click for analytics.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class PositionClickListener2 implements View.OnClickListener {
    public final int position;
    public PositionClickListener2(int position) {
        this.position = position;
    }
    
    @Override
    public final void onClick(View v) {
        LiveDataBus.postInteger(StringDecoder.decode(""), position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
