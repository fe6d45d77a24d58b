package com.xm.ark.debugtools.view;

import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac$DebugModelItemChange;

import unnamed.ExpandItemSelectDialog;

/**
 * 选择弹窗保存时，把选中项交给切换项的设置
 */
public class ChangeItemView$1$SelectCallback implements ExpandItemSelectDialog.Callback2 {
    public final ChangeItemView$1 this$0;
    public final DebugModelItemChangeFac$DebugModelItemChange.ISettingChange val$item;

    public ChangeItemView$1$SelectCallback(ChangeItemView$1 this$0, DebugModelItemChangeFac$DebugModelItemChange.ISettingChange item) {
        this.this$0 = this$0;
        this.val$item = item;
    }
}
