/*
 * Click handler that, when the binder's activity has shouldShowAds set, confirms the time picker's
 * selection and dismisses the picker, then reports the click to analytics.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class CalendarClickListener implements View.OnClickListener {
    public CalendarClickListener(CalendarPickerBinder holder) {
        this.holder = holder;
    }

    public final CalendarPickerBinder holder;

    @Override
    public final void onClick(View view) {
        CalendarPickerBinder binder = holder;
        // With the flag clear the picker stays open and only the click is reported.
        if (binder.activity.shouldShowAds) {
            binder.activity.timePickerView.confirmSelection();
            holder.activity.timePickerView.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
