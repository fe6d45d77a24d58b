/*
 * Row view for a change debug item, showing a title, content and a button whose label is a decoded
 * constant. Tapping the button opens an ExpandItemSelectDialog built from the item's
 * ISettingChange setting. The dialog is created on the first tap, given a SelectCallback holding
 * that setting, and reused on later taps. Each tap is reported to SensorsDataAutoTrackHelper.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;

import unnamed.ExpandItemSelectDialog;
import unnamed.StringDecoder;

public class ChangeItemView extends LinearLayout {

   public TextView title;
   public TextView content;
   public TextView button;
   public ExpandItemSelectDialog dialog;

   public ChangeItemView(Context context) {
      this(context, null);
   }

   public ChangeItemView(Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ChangeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LinearLayout.inflate(getContext(), R.layout.view_change_item, this);
      title = (TextView) findViewById(R.id.tv_item_title);
      content = (TextView) findViewById(R.id.tv_item_content);
      button = (TextView) findViewById(R.id.tv_item_button);
      button.setText(StringDecoder.decode(""));
      button.setOnClickListener(new ShowSelectDialogClickListener(this));
   }

   /**
    * Must be assigned before the first button tap, since that tap reads its setting and a null
    * item throws NullPointerException.
    */
   public DebugModelItemChangeFac.DebugModelItemChange item;

   public static class ShowSelectDialogClickListener implements View.OnClickListener {
      public final ChangeItemView self;

      public ShowSelectDialogClickListener(ChangeItemView self) {
         this.self = self;
      }

      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
         // Because the dialog is built only once, its title and default value are the ones read
         // from the setting on the first tap, even if item changes later.
         if (self.dialog == null) {
            final DebugModelItemChangeFac.DebugModelItemChange.ISettingChange item = (DebugModelItemChangeFac.DebugModelItemChange.ISettingChange)
            self.item.getIDebugModelItemSetting();
            self.dialog = new ExpandItemSelectDialog(self.getContext(),
               item.changePageTitle(),
               item.defaultValue());
            // the selection is applied by the dialog's save button
            self.dialog.listener = new SelectCallback(this, item);
         }
         // Runs on every tap, whether the dialog was just built or already existed.
         self.dialog.show();
         SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }

      /**
       * 选择弹窗保存时，把选中项交给切换项的设置
       */
      public static class SelectCallback implements ExpandItemSelectDialog.Callback2 {
          /**
           * Links the callback back to the listener, and through the listener's self field to the
           * row view.
           */
          public final ShowSelectDialogClickListener clickListener;
          /**
           * The same setting whose title and default value were used to build the dialog.
           */
          public final DebugModelItemChangeFac.DebugModelItemChange.ISettingChange setting;

          public SelectCallback(ShowSelectDialogClickListener clickListener, DebugModelItemChangeFac.DebugModelItemChange.ISettingChange setting) {
              this.clickListener = clickListener;
              this.setting = setting;
          }
      }
   }
}
