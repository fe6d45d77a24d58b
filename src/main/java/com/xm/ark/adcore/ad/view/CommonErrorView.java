/*
 * Failure placeholder that centres a system rotate icon in a FrameLayout; its one setter wires a
 * single retry listener to both the icon and the whole view.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 页面加载失败时显示的视图，点击后重新加载
 */
public class CommonErrorView extends FrameLayout {

    private final ImageView refreshButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshButton = new ImageView(context);
        refreshButton.setImageResource(android.R.drawable.ic_menu_rotate);
        addView(refreshButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setRefrshBtClickListner(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
        setOnClickListener(listener);
        // setOnClickListener(null) leaves the view clickable, so clickability is cleared
        // explicitly; a non-null listener makes both the icon and the surrounding area trigger it.
        setClickable(listener != null);
    }
}
