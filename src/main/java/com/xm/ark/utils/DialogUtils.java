/*
 * Builds a title-less dialog whose only content is an indeterminate spinner on a transparent
 * window background; the caller shows and dismisses it.
 */
package com.xm.ark.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 对话框工具
 */
public class DialogUtils {

    /**
     * 创建一个转圈的加载中对话框
     */
    public static Dialog createProcessDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        dialog.setContentView(progressBar);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background leaves only the spinner visible, without the default dialog
            // frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside do not dismiss it; the back key still cancels it, as Dialog does by
        // default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
