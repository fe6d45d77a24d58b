package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.model.DebugModel;

public class DebugModelItemButtonFac$1 extends DebugModelItemButtonFac.MISettingButton2 {
   
   public DebugModelItemButtonFac fac;
   public final DebugModel val$debugModel;
   
   public DebugModelItemButtonFac$1(DebugModelItemButtonFac fac, String showTitle, DebugModel debugModel,
         DebugModel targetDebugModel) {
      super(showTitle, debugModel);
      val$debugModel = targetDebugModel;
   }
   
   @Override
   public void onClick(Context context) {
      DebugToolSecondPageActivity.start(context, this.val$debugModel);
   }
}
