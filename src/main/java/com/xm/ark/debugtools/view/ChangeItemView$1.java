package com.xm.ark.debugtools.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac$DebugModelItemChange;

import unnamed.ExpandItemSelectDialog;

public class ChangeItemView$1 implements View.OnClickListener {
   public final ChangeItemView self;

   public ChangeItemView$1(ChangeItemView self) {
      this.self = self;
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View v) {
      if (self.dialog == null) {
         final DebugModelItemChangeFac$DebugModelItemChange.ISettingChange item = (DebugModelItemChangeFac$DebugModelItemChange.ISettingChange)
         self.item.getIDebugModelItemSetting();
         self.dialog = new ExpandItemSelectDialog(self.getContext(),
            item.changePageTitle(),
            item.defaultValue());
         // the selection is applied by the dialog's save button
         self.dialog.listener = new ChangeItemView$1$SelectCallback(this, item);
      }
      self.dialog.show();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
