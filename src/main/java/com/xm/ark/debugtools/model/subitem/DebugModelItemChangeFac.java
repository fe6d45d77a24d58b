/*
 * Builds choice rows: create() wraps an ISettingChange in a new DebugModelItemChange, which
 * reports CHANGE as its type. The setting supplies the selection dialog title, the ExpandItem
 * options and the text for the current choice. It also receives the picked item through
 * onChangeValue, which SaveSelectClickListener calls on confirm.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import java.util.List;

import unnamed.DebugItemBase;

public class DebugModelItemChangeFac extends DebugItemBase<DebugModelItemChangeFac.DebugModelItemChange.ISettingChange> {

    /**
     * Makes a fresh item on every call with no caching, so two calls with one setting give two
     * rows sharing that setting.
     */
    public DebugModelItemChange create(DebugModelItemChange.ISettingChange setting) {
        DebugModelItemChange item = new DebugModelItemChange();
        item.setIDebugModelItemSetting(setting);
        return item;
    }

    /**
     * 切换项：从一组可选项里选一项
     */
    public static class DebugModelItemChange extends DebugModelItem<DebugModelItemChange.ISettingChange> {

        /**
         * In this interface defaultValue returns the options list, not a current value; the
         * current choice is shown through defaultChange.
         */
        public interface ISettingChange extends IDebugModelItemSetting {
            /**
             * 选择弹窗标题
             *
             * @return 标题
             */
            String changePageTitle();

            /**
             * 可选项
             *
             * @return 可选项
             */
            List<ExpandItem> defaultValue();

            /**
             * 当前选中的展示内容
             *
             * @return 展示内容
             */
            String defaultChange();

            /**
             * 选中后调用
             *
             * @param context context
             * @param item    选中项
             */
            void onChangeValue(Context context, ExpandItem item);
        }

        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.CHANGE;
        }
    }
}
