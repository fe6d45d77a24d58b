/*
 * Title bar laid out in code, with a back icon on the left and a bold single-line title centered
 * in the bar. Clicks on the back icon go to whatever listener is set at click time, so listener
 * may be assigned after construction.
 */
package com.obraren.tool.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 简单标题栏：左侧返回按钮（点击交给 listener），中间标题
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * Public so callers can restyle or hide the parts directly.
     */
    public ImageView backView;
    public TextView titleView;
    /**
     * 返回按钮的点击监听
     */
    public View.OnClickListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 44dp height also sizes the square back button and both title margins.
        int barHeight = dp(44);
        setMinimumHeight(barHeight);

        backView = new ImageView(context);
        backView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backView.setColorFilter(Color.parseColor("#333333"));
        backView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams backParams = new LayoutParams(barHeight, barHeight);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(backView, backParams);
        // Reads listener at click time and ignores clicks while it is null.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        // Equal margins of one bar height on both sides keep the title truly centered and stop
        // long text from running under the back icon before it is ellipsized.
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.leftMargin = barHeight;
        titleParams.rightMargin = barHeight;
        addView(titleView, titleParams);
    }

    /**
     * The cast truncates; for example 44dp at density 2.75 is 121.0, giving 121 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Sets only the text; style and layout stay as the constructor made them.
     */
    public void setBarTitle(String title) {
        titleView.setText(title);
    }
}
