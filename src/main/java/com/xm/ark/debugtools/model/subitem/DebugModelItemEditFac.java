/*
 * Builds text-edit rows: create() wraps an ISettingEdit in a DebugModelItemEdit of type EDIT. The
 * setting gives the row text, the dialog title and the right button label, and its onChangeValue
 * decides whether SaveEditClickListener updates the row. JumpTestISettingEdit fixes all four
 * strings at construction and leaves only onChangeValue to implement. ISettingEditAdapter fills in
 * only the dialog title and button label.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemBase;
import unnamed.StringDecoder;

public class DebugModelItemEditFac extends DebugItemBase<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    /**
     * Makes a new item on every call and stores the setting by reference, so later state in that
     * setting shows on the next read.
     */
    public DebugModelItemEdit create(DebugModelItemEdit.ISettingEdit setting) {
        DebugModelItemEdit item = new DebugModelItemEdit();
        item.setIDebugModelItemSetting(setting);
        return item;
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

       /**
        * onChangeValue returns whether the value took effect; false keeps the row's previous text
        * after the dialog closes.
        */
       public interface ISettingEdit extends IDebugModelItemSetting {
          /**
           * 默认值
           *
           * @return 默认值
           */
          String defaultValue();

          /**
           * 编辑弹窗标题
           *
           * @return 弹窗标题
           */
          String editDialogTitleShow();

          /**
           * 右侧按钮显示内容
           *
           * @return 显示内容
           */
          String rightButtonShow();
      
          /**
           * 编辑完毕保存调用
           *
           * @param context context
           * @param value   value
           */
          boolean onChangeValue(Context context, String value);
       }

       public abstract static class JumpTestISettingEdit implements ISettingEdit {

          private final String defaultValue;
          private final String rightButtonShow;
          private final String editDialogTitleShow;
          private final String showTitle;

          /**
           * The argument order differs from the field order: defaultValue, rightButtonShow,
           * editDialogTitleShow, showTitle. Swapping the middle two arguments would put the button
           * label in the dialog title.
           */
          public JumpTestISettingEdit(String defaultValue, String rightButtonShow, String editDialogTitleShow, String showTitle) {
             this.defaultValue = defaultValue;
             this.rightButtonShow = rightButtonShow;
             this.editDialogTitleShow = editDialogTitleShow;
             this.showTitle = showTitle;
          }

          @Override
          public String defaultValue() {
             return defaultValue;
          }

          @Override
          public String editDialogTitleShow() {
             return editDialogTitleShow;
          }

          @Override
          public String rightButtonShow() {
             return rightButtonShow;
          }

          @Override
          public String showTitle() {
             return showTitle;
          }
       }

       /**
        * Subclasses such as SplashAdTestEdit still supply defaultValue, showTitle and
        * onChangeValue; the two strings here are decoded constants shared by every subclass.
        */
       public abstract static class ISettingEditAdapter implements ISettingEdit {

          @Override
          public String rightButtonShow() {
             return StringDecoder.decode("");
          }

          @Override
          public String editDialogTitleShow() {
             return StringDecoder.decode("");
          }
       }

       @Override
       public DebugModelItemType getItemType() {
          return DebugModelItemType.EDIT;
       }
    }
}
