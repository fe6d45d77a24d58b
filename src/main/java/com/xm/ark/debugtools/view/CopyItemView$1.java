package com.xm.ark.debugtools.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.AppHelper;
import unnamed.StringDecoder;

public class CopyItemView$1 implements View.OnClickListener {
   public final CopyItemView self;

   public CopyItemView$1(CopyItemView self) {
      this.self = self;
   }

   @Override
   @SuppressLint({"ShowToast"})
   @SensorsDataInstrumented
   public void onClick(View v) {
      String contentStr = this.self.content.getText().toString();
      if (TextUtils.isEmpty(contentStr)) {
         Toast.makeText(this.self.context, StringDecoder.decode(""), 0).show();
      } else {
         AppHelper.copyToClipboard(this.self.context, contentStr);
         Toast.makeText(this.self.context, StringDecoder.decode(""), 0).show();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
