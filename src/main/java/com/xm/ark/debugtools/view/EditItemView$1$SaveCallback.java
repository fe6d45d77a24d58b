package com.xm.ark.debugtools.view;

import unnamed.EditItemDialog;

/**
 * 编辑弹窗保存时，把输入交给编辑项的设置
 */
public class EditItemView$1$SaveCallback implements EditItemDialog.Callback {
    public final EditItemView$1 this$0;

    public EditItemView$1$SaveCallback(EditItemView$1 this$0) {
        this.this$0 = this$0;
    }
}
