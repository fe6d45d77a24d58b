/*
 * Draws a dashed half-circle track along the bottom edge, and in daytime also a solid arc and a
 * sun dot at progress along it. animator writes progress and redraws on each frame. This class
 * sets its interpolator and listener and cancels it on detach, but never starts it. The radius is
 * worked out from the current width and height in every onDraw, so the arc fits any size.
 */
package com.obraren.littleweather.page.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.xm.ark.adcore.utils.graphics.PxUtils;

/**
 * 日出日落：虚线半圆是太阳轨迹，太阳按 progress（0 日出 ~ 1 日落）走到对应位置
 */
public class RiseView extends View {
    /** 从当前进度走到目标进度的动画 */
    public ValueAnimator animator = new ValueAnimator();
    /** 现在是否在日出和日落之间 */
    public boolean isDaytime;
    /** 现在时刻在日出到日落间的比例 */
    public float targetProgress;
    /** 太阳当前画在的比例 */
    public float progress;
    /** 动画是否已经播放过 */
    public boolean hasAnimated;

    public Paint pathPaint;
    public Paint passedPaint;
    public Paint sunPaint;
    public RectF arcRect = new RectF();
    public int sunRadius;

    public RiseView(Context context) {
        this(context, null);
    }

    public RiseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RiseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The 6 dp sun radius also serves as the margin that keeps the dot from being clipped at
        // the ends and at the bottom.
        sunRadius = PxUtils.dip2px(6.0F);

        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(PxUtils.dip2px(1.0F));
        pathPaint.setColor(0x66FFFFFF);
        // The dash pattern is 8 px drawn and 8 px skipped.
        pathPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));

        passedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        passedPaint.setStyle(Paint.Style.STROKE);
        passedPaint.setStrokeWidth(PxUtils.dip2px(2.0F));
        passedPaint.setColor(0xFFFFC93C);

        sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0xFFFFB400);

        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            // The animated value is cast to float, so the animator must be given float values. Int
            // values would throw a ClassCastException here.
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 半圆轨迹：宽度决定半径，高度不够时按高度缩小
        float radius = Math.min((getWidth() - 2 * sunRadius) / 2f, getHeight() - 2f * sunRadius);
        // A view too small to hold the arc draws nothing.
        if (radius <= 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        // The baseline sits one sun radius above the bottom, so the dot is fully visible at either
        // end.
        float baseY = getHeight() - sunRadius;
        arcRect.set(centerX - radius, baseY - radius, centerX + radius, baseY + radius);
        // The arc starts at 180° (the left end) and sweeps 180° clockwise over the top to the
        // right end.
        canvas.drawArc(arcRect, 180f, 180f, false, pathPaint);
        // At night only the dashed track is drawn.
        if (!isDaytime) {
            return;
        }
        // Clamping to 0..1 keeps the sun on the arc even when the animator overshoots or is given
        // out-of-range values.
        float passed = Math.max(0f, Math.min(1f, progress));
        canvas.drawArc(arcRect, 180f, 180f * passed, false, passedPaint);
        // For example, passed 0 gives angle π and puts the sun at the left end, 0.5 puts it at the
        // top, and 1 puts it at the right end. Y is subtracted because screen y grows downward.
        double angle = Math.PI * (1 - passed);
        float sunX = centerX + (float) (radius * Math.cos(angle));
        float sunY = baseY - (float) (radius * Math.sin(angle));
        canvas.drawCircle(sunX, sunY, sunRadius, sunPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops frame updates and invalidate calls after the view leaves the window.
        animator.cancel();
    }
}
