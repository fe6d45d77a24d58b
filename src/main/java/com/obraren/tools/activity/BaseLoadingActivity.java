/*
 * Adds one lazily created loading dialog to the base activity, shown and hidden on demand, then
 * dismissed and released when the activity is destroyed.
 */
package com.obraren.tools.activity;

import android.app.Dialog;

import com.sensorsdata.analytics.android.sdk.dialog.SensorsDataLoadingDialog;

public class BaseLoadingActivity extends BaseActivity {


    public Dialog loadingDialog;

    /**
     * 显示加载框
     *
     */
    public void showLoadingDialog() {
        // No dialog is created or shown for an activity that is finishing or already destroyed.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new SensorsDataLoadingDialog(this);
        }
        // The isShowing check stops repeated calls from calling show on a dialog that is already
        // visible.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Dropping the reference releases the dialog, which was built with this activity as
            // its context.
            loadingDialog = null;
        }
    }
}
