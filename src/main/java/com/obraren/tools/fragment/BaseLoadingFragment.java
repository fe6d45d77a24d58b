/*
 * Adds a loading dialog that is created on first use. showLoadingDialog builds a
 * SensorsDataLoadingDialog the first time and shows it unless it is already showing.
 * hideLoadingDialog dismisses it only while it is showing. onDestroy dismisses it and drops it, so
 * a later show builds a new one.
 */
package com.obraren.tools.fragment;

import android.app.Dialog;

import com.sensorsdata.analytics.android.sdk.dialog.SensorsDataLoadingDialog;

public abstract class BaseLoadingFragment extends BaseFragment {

    public Dialog loadingDialog;

    public void hideLoadingDialog() {
        boolean visible = loadingDialog != null && loadingDialog.isShowing();
        if (!visible) {
            return;
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showLoadingDialog() {
        // When the fragment is detached, nothing is built or shown.
        if (isDetached()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new SensorsDataLoadingDialog(getContext());
        }

        boolean visible = loadingDialog != null && loadingDialog.isShowing();
        if (visible) {
            return;
        }
        loadingDialog.show();
    }
}
