/*
 * A click handler that removes the clicked view itself from the container it was built with, then
 * reports that view's click to analytics after removal.
 */
package unnamed;

import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.base.BaseActivity;

public final class RemoveViewClickListener implements android.view.View.OnClickListener {
    public final ViewGroup container;

    public RemoveViewClickListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public final void onClick(android.view.View it) {
        ViewGroup container = this.container;
        int flag = BaseActivity.flag;
        container.removeView(it);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
