/*
 * Builds on/off rows: create() wraps an ISettingSwitch in a DebugModelItemSwitch of type SWITCH.
 * The setting reports the current state through defaultValue() and says through canClick() whether
 * the user may flip it. It is told the new state through onChangeValue, together with a Context.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemBase;

public class DebugModelItemSwitchFac extends DebugItemBase<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    public DebugModelItemSwitch create(DebugModelItemSwitch.ISettingSwitch setting) {
        DebugModelItemSwitch item = new DebugModelItemSwitch();
        item.setIDebugModelItemSetting(setting);
        return item;
    }

    /**
     * 开关项
     */
    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        /**
         * Here defaultValue is a boolean state rather than text, and canClick lets a setting show
         * its state while refusing toggles.
         */
        public interface ISettingSwitch extends IDebugModelItemSetting {
            /**
             * 当前是否打开
             *
             * @return 是否打开
             */
            boolean defaultValue();

            /**
             * 开关切换后调用
             *
             * @param context context
             * @param isOpen  是否打开
             */
            void onChangeValue(Context context, boolean isOpen);

            /**
             * 是否可以切换
             *
             * @return 是否可以切换
             */
            boolean canClick();
        }

        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.SWITCH;
        }
    }
}
