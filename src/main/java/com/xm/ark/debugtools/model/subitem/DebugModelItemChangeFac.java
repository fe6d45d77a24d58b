package com.xm.ark.debugtools.model.subitem;

import unnamed.DebugItemBase;

public class DebugModelItemChangeFac extends DebugItemBase<DebugModelItemChangeFac$DebugModelItemChange.ISettingChange> {

    public DebugModelItemChangeFac$DebugModelItemChange create(DebugModelItemChangeFac$DebugModelItemChange.ISettingChange setting) {
        DebugModelItemChangeFac$DebugModelItemChange item = new DebugModelItemChangeFac$DebugModelItemChange();
        item.setIDebugModelItemSetting(setting);
        return item;
    }
}
