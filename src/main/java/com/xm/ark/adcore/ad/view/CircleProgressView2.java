/*
 * Draws a stroked ring arc that starts at the top and sweeps process × 360 degrees, with color and
 * width set through setProcessColor and setProcessWidth. An animator handed in through setAnimator
 * has its listeners removed and is cancelled when the view leaves the window.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开屏关闭按钮外的倒计时圆环：process 为 0~1 的比例，由外部的动画驱动
 */
public class CircleProgressView2 extends View {

    public float process;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        // The width is in pixels; before this is called the paint keeps its default stroke of 0, a
        // hairline.
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Listeners are removed before cancel, so no update, cancel or end callback reaches
            // the detached view.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // For example process 0.25 gives a 90 degree arc.
        canvas.drawArc(rect, -90, 360 * process, false, paint);
    }
}
