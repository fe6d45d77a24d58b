/*
 * Each constructor picks one close action and stores it as a Runnable. onClick runs that action
 * and then reports the click to the analytics auto-track helper, so every variant is tracked the
 * same way.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.obraren.calendar.CalendarDetailActivity;
import com.obraren.calendar.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 取消按钮：关闭所在的弹窗页、日期选择器或对话框
 */
public final class CancelClickListener implements View.OnClickListener {
    private final Runnable action;

    public CancelClickListener(Activity activity) {
        this.action = activity::finish;
    }

    public CancelClickListener(CalendarDetailActivity activity) {
        // The picker is looked up when the click happens, not at construction, so a picker created
        // later is still dismissed.
        this.action = () -> dismiss(activity.getTimePickerView());
    }

    public CancelClickListener(CalendarPickerBinder binder) {
        this.action = () -> dismiss(binder.activity.timePickerView);
    }

    public CancelClickListener(TimeSelectDialog dialog) {
        this.action = dialog::dismiss;
    }

    /**
     * A picker that does not exist yet is skipped instead of throwing.
     */
    private static void dismiss(TimePickerView picker) {
        if (picker != null) {
            picker.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        action.run();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
