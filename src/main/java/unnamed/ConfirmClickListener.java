/*
 * On click, confirms and closes a calendar time picker, then reports the click to the analytics
 * helper. The two constructors differ only in where they read the picker from.
 */
package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarDetailActivity;
import com.obraren.calendar.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 日期选择器的确认按钮：回传所选日期并关闭选择器
 */
public final class ConfirmClickListener implements View.OnClickListener {
    private final Runnable action;

    public ConfirmClickListener(CalendarDetailActivity activity) {
        // The picker is looked up at click time, not when the listener is built, so a picker
        // created later is still found.
        this.action = () -> confirm(activity.getTimePickerView());
    }

    public ConfirmClickListener(CalendarPickerBinder binder) {
        this.action = () -> confirm(binder.activity.timePickerView);
    }

    private static void confirm(TimePickerView picker) {
        // A null picker turns the click into a no-op, but the click is still tracked.
        if (picker != null) {
            picker.confirmSelection();
            picker.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        action.run();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
