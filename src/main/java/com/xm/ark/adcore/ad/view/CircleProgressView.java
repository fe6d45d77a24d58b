/*
 * Draws a white, round-capped ring arc for a progress value out of 100, starting at the top and
 * sweeping clockwise. animateProgress runs a 500 ms ValueAnimator over the gap between
 * currentProgress and targetProgress. It hands updates to a CircleProgressUpdater and lifecycle
 * events to a CircleAnimatorListener, both given this view.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CircleAnimatorListener;
import unnamed.CircleProgressUpdater;

/**
 * 圆环进度：进度以动画逐步走向目标进度，走满 100 时回调 completeCallback
 */
public class CircleProgressView extends View {

    public float progress;
    public float lastValue;
    public float maxProgress = 100f;
    public float currentProgress;
    public float targetProgress;
    public Runnable completeCallback;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        // The stroke width is 3 dp in pixels, for example 9 px at density 3.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
    }

    /**
     * 从当前进度动画走到目标进度
     */
    public static void animateProgress(CircleProgressView view) {
        // lastValue is reset to match the animator's start value of 0.
        view.lastValue = 0f;
        // The animator covers the remaining distance, for example current 40 and target 100 runs
        // from 0 to 60. A target below the current value gives a negative range.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, view.targetProgress - view.currentProgress);
        animator.setDuration(500);
        animator.addUpdateListener(new CircleProgressUpdater(view));
        animator.addListener(new CircleAnimatorListener(view));
        animator.start();
    }

    public void setProgress(float progress) {
        currentProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect is inset by half the stroke so the whole stroke stays inside the view bounds.
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // The sweep is 360 × currentProgress / 100, for example 25 gives a 90 degree arc starting
        // at -90, the top.
        canvas.drawArc(rect, -90, 360 * currentProgress / 100f, false, paint);
    }
}
