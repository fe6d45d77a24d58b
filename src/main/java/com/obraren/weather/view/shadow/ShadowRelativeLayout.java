/*
 * Draws a white rounded rectangle with a soft drop shadow behind its children. The constructor
 * converts the shadow size to pixels, sets up the paint and adds that size to the padding on every
 * side so children stay inside the rectangle. dispatchDraw paints the rectangle first, so children
 * are drawn over it.
 */
package com.obraren.weather.view.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * 带阴影的RelativeLayout：内容四周留出阴影宽度，在内容区域下面画一圈柔和的阴影
 */
public class ShadowRelativeLayout extends RelativeLayout {

    /**
     * 默认阴影宽度(dp)
     */
    public static float defaultShadowSize = 6f;

    public Paint shadowPaint;
    public RectF shadowRect = new RectF();
    public float shadowSize;
    public float cornerRadius;

    public ShadowRelativeLayout(Context context) {
        this(context, null);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultShadowSize, getResources().getDisplayMetrics());
        // Example: 6 dp at density 2 gives a 12 px shadowSize, a 24 px corner radius and a shadow
        // shifted 4 px down.
        cornerRadius = shadowSize * 2;
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadowSize, 0, shadowSize / 3, Color.parseColor("#1A000000"));
        // 阴影需要软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int padding = (int) shadowSize;
        setPadding(getPaddingLeft() + padding, getPaddingTop() + padding, getPaddingRight() + padding, getPaddingBottom() + padding);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Inset by shadowSize on each side, which leaves room for the blurred edge inside the view
        // bounds.
        shadowRect.set(shadowSize, shadowSize, getWidth() - shadowSize, getHeight() - shadowSize);
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        super.dispatchDraw(canvas);
    }
}
