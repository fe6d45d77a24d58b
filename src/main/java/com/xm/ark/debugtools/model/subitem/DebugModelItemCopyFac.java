package com.xm.ark.debugtools.model.subitem;

import unnamed.DebugItemBase;

public class DebugModelItemCopyFac extends DebugItemBase<DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy> {

    public DebugModelItemCopyFac$DebugModelItemCopy create(DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy setting) {
        DebugModelItemCopyFac$DebugModelItemCopy item = new DebugModelItemCopyFac$DebugModelItemCopy();
        item.setIDebugModelItemSetting(setting);
        return item;
    }
}
