/*
 * Base activity that creates one loading dialog the first time it is needed and reuses it for
 * every showDialog call. The dialog is dismissed in onDestroy.
 */
package com.xm.ark.base;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.utils.DialogUtils;

/**
 * SDK 页面的基类：提供加载中对话框
 */
public class BaseActivity extends AppCompatActivity {

    public static int flag;

    private Dialog loadingDialog;

    /**
     * 页面是否已关闭
     */
    public boolean isDestory() {
        return isFinishing() || isDestroyed();
    }

    public void showDialog() {
        // Calls made while the activity is finishing or destroyed do nothing, so no dialog is
        // shown on a window that is going away.
        if (isDestory()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createProcessDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it is not left attached to a window
        // that is being torn down.
        hideDialog();
        super.onDestroy();
    }
}
