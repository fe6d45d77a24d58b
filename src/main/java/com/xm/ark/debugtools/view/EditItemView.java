package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.CopyOnLongClickListener;
import unnamed.EditItemDialog;

public class EditItemView extends LinearLayout {

    public TextView title;
    public TextView content;
    public TextView button;
    public Context context;
    public EditItemDialog dialog;

    public EditItemView(Context context) {
        this(context, null);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LinearLayout.inflate(getContext(), R.layout.view_edit_item, this);
        title = (TextView) findViewById(R.id.tv_item_title);
        content = (TextView) findViewById(R.id.tv_item_content);
        button = (TextView) findViewById(R.id.tv_item_button);
        content.setOnLongClickListener(new CopyOnLongClickListener(this));
        button.setOnClickListener(new EditItemView$1(this));
    }

    public DebugModelItemEditFac$DebugModelItemEdit item;
}
