/*
 * Builds copy rows: create() wraps an ISettingCopy in a DebugModelItemCopy of type COPY. The item
 * pulls its text from the setting's defaultValue() and pushes it to one optional UpdateListener
 * whenever update() is called. The shown value is therefore refreshed on demand, not
 * automatically.
 */
package com.xm.ark.debugtools.model.subitem;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemBase;

public class DebugModelItemCopyFac extends DebugItemBase<DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy> {

    public DebugModelItemCopy create(DebugModelItemCopy.ISettingCopy setting) {
        DebugModelItemCopy item = new DebugModelItemCopy();
        item.setIDebugModelItemSetting(setting);
        return item;
    }

    /**
     * 复制项：展示一个值，可复制
     */
    public static class DebugModelItemCopy extends DebugModelItem<DebugModelItemCopy.ISettingCopy> {

        public interface ISettingCopy extends IDebugModelItemSetting {
            /**
             * 展示的值
             *
             * @return 值
             */
            String defaultValue();
        }

        /**
         * 展示的值变了
         */
        public interface UpdateListener {
            void onUpdate(String value);
        }

        /**
         * Only one listener is kept: a second setUpdateListener call replaces the first, and
         * passing null turns refresh off.
         */
        private UpdateListener updateListener;

        public void setUpdateListener(UpdateListener updateListener) {
            this.updateListener = updateListener;
        }

        /**
         * 重新读取值并刷新展示
         */
        public void update() {
            // With no listener the call does nothing and defaultValue() is not read. With a
            // listener, the setting must already be set or this throws NullPointerException.
            if (updateListener != null) {
                updateListener.onUpdate(getIDebugModelItemSetting().defaultValue());
            }
        }

        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.COPY;
        }
    }
}
