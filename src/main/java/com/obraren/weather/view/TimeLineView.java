/*
 * A single-line label under a full-width horizontal rule. setTime stores the text and triggers a
 * new layout. onMeasure sizes the view around that text plus padding and an 8dp allowance, and
 * onDraw puts the rule near the top and centers the text beneath it.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 24小时天气的时间轴：一条贯穿的横线，线下居中显示该小时的时间
 */
public class TimeLineView extends View {

    public Paint linePaint;
    public Paint textPaint;
    public String time = "";

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(dp(1));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
        // A new layout is requested as well as a redraw, because the measured width depends on the
        // text.
        requestLayout();
        invalidate();
    }

    /**
     * @param color 颜色字符串，如 #333333；为空时保持原色
     */
    public void setTimeTextColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException on an unknown string. Only a redraw is
        // needed, since the size does not depend on color.
        textPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The 8dp covers the 1dp line offset plus the 6dp gap drawn in onDraw, with 1dp to spare
        // below. Descent minus ascent is the full text height, since ascent is negative.
        int wantedHeight = (int) (dp(8) + metrics.descent - metrics.ascent + getPaddingTop() + getPaddingBottom());
        int wantedWidth = (int) (textPaint.measureText(time) + getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineY = getPaddingTop() + dp(1);
        // The rule spans the whole width and ignores horizontal padding.
        canvas.drawLine(0, lineY, getWidth(), lineY, linePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Subtracting the negative ascent puts the top of the text 6dp below the line.
        float baseline = lineY + dp(6) - metrics.ascent;
        canvas.drawText(time, getWidth() / 2f, baseline, textPaint);
    }
}
