package com.xm.ark.debugtools.model.subitem;

import unnamed.DebugItemBase;

public class DebugModelItemSwitchFac extends DebugItemBase<DebugModelItemSwitchFac$DebugModelItemSwitch.ISettingSwitch> {

    public DebugModelItemSwitchFac$DebugModelItemSwitch create(DebugModelItemSwitchFac$DebugModelItemSwitch.ISettingSwitch setting) {
        DebugModelItemSwitchFac$DebugModelItemSwitch item = new DebugModelItemSwitchFac$DebugModelItemSwitch();
        item.setIDebugModelItemSetting(setting);
        return item;
    }
}
