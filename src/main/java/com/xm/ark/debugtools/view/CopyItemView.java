/*
 * Row view with a title, a content line and a copy button whose label is a decoded constant.
 * Tapping the button copies the current content text with AppHelper.copyToClipboard. If the
 * content is empty, nothing is copied and only a message is shown. In both cases a short toast
 * appears and the tap is reported to SensorsDataAutoTrackHelper.
 */
package com.xm.ark.debugtools.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;

import unnamed.AppHelper;
import unnamed.StringDecoder;

public class CopyItemView extends LinearLayout {

   public TextView title;
   public TextView content;
   public TextView button;
   /**
    * The context passed to the constructor, kept for the clipboard call and the toasts.
    */
   public Context context;

   public CopyItemView(Context context) {
      this(context, null);
   }

   public CopyItemView(Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public CopyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.context = context;
      LinearLayout.inflate(getContext(), R.layout.view_copy_item, this);
      title = (TextView) findViewById(R.id.tv_item_title);
      content = (TextView) findViewById(R.id.tv_item_content);
      button = (TextView) findViewById(R.id.tv_item_button);
      button.setText(StringDecoder.decode(""));
      button.setOnClickListener(new CopyClickListener(this));
   }

   public static class CopyClickListener implements View.OnClickListener {
      public final CopyItemView self;

      public CopyClickListener(CopyItemView self) {
         this.self = self;
      }

      @Override
      @SuppressLint({"ShowToast"})
      @SensorsDataInstrumented
      public void onClick(View v) {
         // The text is read at tap time, so the copy matches whatever the content line shows at
         // that moment.
         String contentStr = this.self.content.getText().toString();
         // TextUtils.isEmpty treats both null and a zero-length string as empty, so nothing is
         // copied in that case.
         if (TextUtils.isEmpty(contentStr)) {
            // Duration 0 is Toast.LENGTH_SHORT; the two branches show different decoded messages.
            Toast.makeText(this.self.context, StringDecoder.decode(""), 0).show();
         } else {
            AppHelper.copyToClipboard(this.self.context, contentStr);
            Toast.makeText(this.self.context, StringDecoder.decode(""), 0).show();
         }
         SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
   }
}
