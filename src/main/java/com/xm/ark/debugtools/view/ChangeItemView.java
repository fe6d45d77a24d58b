package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac$DebugModelItemChange;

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
      button.setOnClickListener(new ChangeItemView$1(this));
   }

   public DebugModelItemChangeFac$DebugModelItemChange item;
}
