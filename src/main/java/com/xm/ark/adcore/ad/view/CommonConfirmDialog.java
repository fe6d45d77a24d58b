/*
 * Confirmation dialog whose title, message and button labels are public fields read when show
 * runs, so they must be set before show is called. The positive button calls onConfirm and the
 * negative button calls onCancel on the listener.
 */
package com.xm.ark.adcore.ad.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 通用确认弹窗：标题、内容、确认与取消按钮，按钮点击交给 onButtonClickListener
 */
public class CommonConfirmDialog extends AlertDialog {

    public String title;
    public String content;
    public String confirmText;
    public String cancelText;
    public OnButtonClickListener onButtonClickListener;

    public CommonConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        setTitle(title);
        setMessage(content);
        setButton(BUTTON_POSITIVE, confirmText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is read at click time rather than at show time, so it can be set
                // after show; when it is null, the click only dismisses the dialog.
                if (onButtonClickListener != null) {
                    onButtonClickListener.onConfirm();
                }
            }
        });
        setButton(BUTTON_NEGATIVE, cancelText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onCancel();
                }
            }
        });
        // super.show comes last, so the title, message and buttons are applied before the dialog
        // appears.
        super.show();
    }

    public interface OnButtonClickListener {

        void onConfirm();

        void onCancel();
    }
}
