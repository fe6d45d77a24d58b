/*
 * Shows whole numbers by counting from the previous number to the new one over 350 ms, and shows
 * any other text at once. currentText keeps the last requested text so the next call can parse it
 * as the start value. Only one animator runs at a time.
 */
package com.xm.ark.support.views.ticker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字滚动的文字：新旧文字都是整数时从旧值滚到新值，否则直接显示
 */
public class TickerView extends AppCompatTextView {

    private static final long ANIMATION_DURATION = 350L;

    /**
     * Starts empty, so the first numeric text fails to parse as a start value and is shown without
     * animation.
     */
    private String currentText = "";
    private ValueAnimator animator;

    public TickerView(Context context) {
        super(context);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This overloads TextView.setText(CharSequence) rather than overriding it. Only calls with a
     * String argument come here; text set from XML or as a CharSequence skips the animation and
     * leaves currentText unchanged.
     */
    public void setText(String text) {
        setText(text, true);
    }

    public void setText(String text, boolean animate) {
        if (text == null) {
            text = "";
        }
        // Cancelling first stops an older animation from writing stale intermediate numbers over
        // the new text.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        String from = currentText;
        currentText = text;
        final long start;
        final long end;
        try {
            start = Long.parseLong(from);
            end = Long.parseLong(text);
        } catch (NumberFormatException e) {
            super.setText(text);
            return;
        }
        // Equal values such as "5" and "05", or animate false, show the new text directly.
        if (!animate || start == end) {
            super.setText(text);
            return;
        }
        final String finalText = text;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // The last frame writes the text as given, so "007" ends as "007" and not as the
                // parsed 7.
                if (fraction >= 1f) {
                    TickerView.super.setText(finalText);
                } else {
                    // From 100 to 200 at fraction 0.25 this shows 100 + round(100 × 0.25) = 125.
                    TickerView.super.setText(String.valueOf(start + Math.round((end - start) * (double) fraction)));
                }
            }
        });
        animator.start();
    }
}
