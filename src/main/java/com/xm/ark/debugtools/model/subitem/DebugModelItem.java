/*
 * Base of the debug row models. It holds one setting object of type T, set after construction, and
 * leaves the row kind to subclasses through getItemType().
 */
package com.xm.ark.debugtools.model.subitem;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

/**
 * 调试功能项：类型与它的设置
 */
public abstract class DebugModelItem<T extends IDebugModelItemSetting> {

    /**
     * Null until setIDebugModelItemSetting runs; the create() methods of the four factories set it
     * right after construction.
     */
    private T iDebugModelItemSetting;

    public T getIDebugModelItemSetting() {
        return iDebugModelItemSetting;
    }

    public void setIDebugModelItemSetting(T iDebugModelItemSetting) {
        this.iDebugModelItemSetting = iDebugModelItemSetting;
    }

    public abstract DebugModelItemType getItemType();
}
