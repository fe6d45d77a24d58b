package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.debugtools.R;

import unnamed.StringDecoder;

public class CopyItemView extends LinearLayout {

   public TextView title;
   public TextView content;
   public TextView button;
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
      button.setOnClickListener(new CopyItemView$1(this));
   }
}
