package com.xm.ark.debugtools.model.subitem;

import unnamed.DebugItemBase;

public class DebugModelItemEditFac extends DebugItemBase<DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit> {

    public DebugModelItemEditFac$DebugModelItemEdit create(DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit setting) {
        DebugModelItemEditFac$DebugModelItemEdit item = new DebugModelItemEditFac$DebugModelItemEdit();
        item.setIDebugModelItemSetting(setting);
        return item;
    }
}
