/*
 * Default style that keeps every control and behavior of ResultDialogView2 and only swaps the
 * layout the base constructor inflates.
 */
package com.xm.ark.support.functions.idiom_answer.view.result_dialog;

import android.content.Context;

import com.xm.ark.support.R;

/**
 * 结果弹窗的默认样式：与新样式同样的控件，另一套布局
 */
public class DefaultResultDialogView extends ResultDialogView2 {

    public DefaultResultDialogView(Context context) {
        super(context);
    }

    @Override
    public int getLayRes() {
        return R.layout.scenesdk_idiom_result_dialog_default;
    }
}
