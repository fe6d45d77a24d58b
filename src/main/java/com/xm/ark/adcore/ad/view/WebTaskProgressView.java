/*
 * Pill-shaped progress bar: setProgressWithAnim clamps the target, cancels any running animation
 * and animates from the current value over 300 ms; each frame stores the value and redraws, and
 * the first frame reaching 100 runs the completion runnable.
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

/**
 * 网页任务的进度条：进度 0~100，以动画走到新进度，走满时执行一次完成回调
 */
public class WebTaskProgressView extends View {

    private float progress;
    private Runnable completeRunnable;
    /**
     * Once set it is never reset, so the completion runnable runs at most once for the life of the
     * view, even if progress later drops and rises again.
     */
    private boolean completed;
    public ValueAnimator progressAnimator;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public WebTaskProgressView(Context context) {
        this(context, null);
    }

    public WebTaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setColor(Color.parseColor("#FFFFD24D"));
    }

    public void setCompleRunnable(Runnable runnable) {
        completeRunnable = runnable;
    }

    public void setProgressWithAnim(float target) {
        // Out-of-range targets are clamped, so 150 animates to 100 and -5 to 0.
        target = Math.max(0f, Math.min(100f, target));
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofFloat(progress, target);
        progressAnimator.setDuration(300);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
                if (progress >= 100f && !completed) {
                    completed = true;
                    if (completeRunnable != null) {
                        completeRunnable.run();
                    }
                }
            }
        });
        progressAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The track spans the full width and the filled part is shortened, e.g. width 200 at
        // progress 40 ends at 80; the radius is half the height, so both ends are round.
        rect.right = getWidth() * progress / 100f;
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
