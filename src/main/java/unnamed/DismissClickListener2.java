/*
 * Confirm handler for the time selection dialog: it hands the currently selected values to the
 * dialog's listener, then dismisses the dialog and records the click.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DismissClickListener2 implements View.OnClickListener {
    public final TimeSelectDialog dialog;

    public DismissClickListener2(TimeSelectDialog timeSelectDialog) {
        this.dialog = timeSelectDialog;
    }

    @Override
    public final void onClick(View view) {
        TimeSelectDialog timeSelectDialog = this.dialog;
        timeSelectDialog.listener.onSelected(timeSelectDialog.selectedValues);
        timeSelectDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
