/*
 * Defines the button kind of debug item and the settings objects that react to its clicks.
 * DebugModelItemButton reports the BUTTON type and expects an ISettingButton setting.
 * MISettingButton supplies the shown title, and OpenSecondPageButton opens
 * DebugToolSecondPageActivity for a chosen model when clicked.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemBase;

public class DebugModelItemButtonFac extends DebugItemBase<DebugModelItemButtonFac.DebugModelItemButton.ISettingButton> {

    public static class DebugModelItemButton extends DebugModelItem<DebugModelItemButton.ISettingButton> {

        /**
         * ButtonItemView calls onClick with its own context when its button is tapped.
         */
        public interface ISettingButton extends IDebugModelItemSetting {
            /**
             * 按钮点击
             *
             * @param context context
             */
            void onClick(Context context);
        }

        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.BUTTON;
        }
    }

    /**
     * Subclasses only need to implement onClick; showTitle returns the title given at construction
     * unchanged.
     */
    public static abstract class MISettingButton implements DebugModelItemButton.ISettingButton {

        private final String showTitle;

        public MISettingButton(String showTitle) {
            this.showTitle = showTitle;
        }

        @Override
        public String showTitle() {
            return showTitle;
        }
    }

    /**
     * Holds the model it belongs to, but its own click does nothing, so subclasses override
     * onClick to act.
     */
    public static class MISettingButton2 extends MISettingButton {

        private DebugModel debugModel;

        public MISettingButton2(String showTitle, DebugModel debugModel) {
            super(showTitle);
            this.debugModel = debugModel;
        }

        @Override
        public void onClick(Context context) {
        }
    }

    public static class OpenSecondPageButton extends DebugModelItemButtonFac.MISettingButton2 {
   
       public DebugModelItemButtonFac fac;
       /**
        * The model handed to DebugToolSecondPageActivity.start on every click; the debugModel
        * argument goes to the parent class instead.
        */
       public final DebugModel targetDebugModel;
   
       public OpenSecondPageButton(DebugModelItemButtonFac fac, String showTitle, DebugModel debugModel,
             DebugModel targetDebugModel) {
          super(showTitle, debugModel);
          this.targetDebugModel = targetDebugModel;
       }
   
       @Override
       public void onClick(Context context) {
          DebugToolSecondPageActivity.start(context, this.targetDebugModel);
       }
    }
}
