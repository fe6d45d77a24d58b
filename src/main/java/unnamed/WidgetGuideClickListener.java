/*
 * Click listener for the widget guide dialog. It reports an event pair and asks the widget
 * utilities to add app widget shortcuts, using the clicked view's context. It then dismisses the
 * dialog and reports the click to analytics.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.support.functions.widget.AppWidgetUtils;
import com.xm.ark.support.functions.widget.WidgetGuideDialog;

public final class WidgetGuideClickListener implements View.OnClickListener {

    public final WidgetGuideDialog dialog;

    public WidgetGuideClickListener(WidgetGuideDialog ownerDialog) {
        dialog = ownerDialog;
    }

    @Override
    public final void onClick(View view) {
        EventReporter.getInstance(dialog.getContext()).reportPair(StringDecoder.decode(""), StringDecoder.decode(""));
        AppWidgetUtils.addAppWidgetShortCuts(view.getContext());
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
