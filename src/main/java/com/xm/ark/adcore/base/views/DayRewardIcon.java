/*
 * Shows a daily-reward coin icon with a reward count, and bounces the icon in a loop while the
 * view is visible. startAnimation builds a one-second bouncing animator from 0 to 1. Its end posts
 * showRunnable three seconds later, which calls startAnimation again, so the cycle repeats until
 * it is stopped. drawChild draws the icon child offset by translateY through a layer masked to
 * bounds, which onSizeChanged sets. Detaching or hiding cancels the animator and removes the
 * pending runnable, and becoming visible restarts the cycle.
 */
package com.xm.ark.adcore.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xm.ark.R;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import unnamed.DayRewardIconUpdateListener;
import unnamed.StringDecoder;

public class DayRewardIcon extends RelativeLayout {

    /**
     * 35 dp converted to pixels for the current screen density.
     */
    public final static int iconSize = PxUtils.dip2px(35);

    public TextView coinText;

    public View goldIcon;

    /**
     * Vertical pixel offset applied to goldIcon in drawChild; 0 draws the icon at its laid-out
     * position.
     */
    public int translateY;

    public IntEvaluator intEvaluator = new IntEvaluator();

    public Paint fillPaint = new Paint();

    public Paint maskPaint = new Paint();

    public RectF bounds = new RectF();

    public ValueAnimator animator;

    /**
     * Restarts the bounce; it is posted after each animation end and removed on detach or hide.
     */
    public Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            startAnimation();
        }
    };

    public DayRewardIcon(Context context) {
        this(context, null);
    }

    public DayRewardIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.scenesdk_day_reward_icon_layout, this, true);
        goldIcon = findViewById(R.id.gold_icon);
        coinText = (TextView) findViewById(R.id.coin_tv);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setColor(Color.BLACK);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // goldIcon is drawn into a layer limited to bounds, and then a DST_IN pass keeps only the
        // pixels under the opaque rect. Any part that translateY moves outside bounds is cut off
        // when save1 is restored.
        if (child == goldIcon) {
            // draw the icon shifted by translateY and mask it to bounds
            final int save1 = canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
            final int save2 = canvas.save();
            canvas.translate(0, translateY);
            boolean result = super.drawChild(canvas, child, drawingTime);
            // Undoes only the translation, so the mask rect is drawn at the untranslated bounds.
            canvas.restoreToCount(save2);
            // Second layer, composited onto the icon layer with maskPaint's DST_IN mode when
            // restoreToCount(save1) pops both layers.
            canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
            canvas.drawRect(bounds, fillPaint);
            canvas.restoreToCount(save1);
            return result;
        } else {
            return super.drawChild(canvas, child, drawingTime);
        }
    }

    public void startAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setInterpolator(new BounceInterpolator());
            animator.setDuration(1000);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // This also runs after cancel(), so code that cancels must remove showRunnable
                    // afterwards, as onDetachedFromWindow and onVisibilityChanged do.
                    postDelayed(showRunnable, 3000);
                }
            });
            animator.addUpdateListener(new DayRewardIconUpdateListener(this));
        }
        // Skips a start while a bounce is in progress, for example when visibility turns VISIBLE
        // mid-cycle.
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // Removed after cancel() because cancelling runs onAnimationEnd, which posts showRunnable
        // again.
        if (showRunnable != null) {
            removeCallbacks(showRunnable);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The mask region is the full width and the height minus 24 dp. For example, at density 2
        // a 120 px tall view gives a bounds height of 72 px.
        bounds.set(0, 0, w, h - PxUtils.dip2px(24));
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            if (showRunnable != null) {
                removeCallbacks(showRunnable);
            }
        }
    }

    public void setReward(int reward) {
        if (coinText != null) {
            // A zero or negative reward clears the text instead of formatting a count.
            coinText.setText(reward > 0 ? String.format(StringDecoder.decode("GhRW"), reward) : "");
        }
    }
}
