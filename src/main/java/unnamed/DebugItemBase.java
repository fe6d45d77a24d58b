package unnamed;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

/**
 * 调试功能项的基类
 */
public abstract class DebugItemBase<T extends IDebugModelItemSetting> {
}
