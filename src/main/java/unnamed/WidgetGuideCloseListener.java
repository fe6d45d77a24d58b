/*
 * Dismisses the guide dialog given at construction when the view is tapped, then reports the click
 * to Sensors Data. The annotation marks the method for that SDK's click instrumentation.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.support.functions.widget.WidgetGuideDialog;

/**
 * 关闭小部件引导弹窗
 */
public final class WidgetGuideCloseListener implements View.OnClickListener {
    public final WidgetGuideDialog dialog;

    public WidgetGuideCloseListener(WidgetGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
