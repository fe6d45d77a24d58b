/*
 * Shows a progress bar with the current and maximum reward counts, and keeps the current-count
 * label centred horizontally on the end of the bar's fill. updateProgress clamps its inputs,
 * derives the percentage and invalidates. drawChild reads that percentage to shift the label at
 * draw time.
 */
package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.ark.R;

public class DayRewardProgressBar extends RelativeLayout {

    public int progressPercent;

    public ProgressBar progressBar;

    public TextView progressText;

    public TextView maxRewardText;

    public DayRewardProgressBar(Context context) {
        this(context, null);
    }

    public DayRewardProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == progressText) {
            // Example: a bar 300 px wide at 40% gives left 120. A 40 px label has offset 20, so it
            // is shifted 100 px right of its laid-out position.
            final int left = progressBar.getWidth() * progressPercent / 100;
            final int offset = progressText.getWidth() / 2;
            canvas.save();
            canvas.translate(left - offset, 0);
            boolean result = super.drawChild(canvas, child, drawingTime);
            canvas.restore();
            return result;
        } else {
            return super.drawChild(canvas, child, drawingTime);
        }
    }

    public void updateProgress(int maxReward, int progress) {
        // Negative inputs become 0. If either value is 0 the percent is 0, which also avoids
        // dividing by zero. Integer division truncates, so 120 of 500 gives 24.
        maxReward = Math.max(maxReward, 0);
        progress = Math.max(progress, 0);
        maxRewardText.setText(String.valueOf(maxReward));
        progressPercent = (progress > 0 && maxReward > 0) ? progress * 100 / maxReward : 0;
        progressBar.setProgress(progressPercent);
        progressText.setText(String.valueOf(progress));
        // Needed so that drawChild repositions progressText for the new percent.
        invalidate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so updateProgress and drawChild depend on these
        // lookups having run.
        progressBar = (ProgressBar) findViewById(R.id.day_reward_progress_bar);
        progressText = (TextView) findViewById(R.id.progress_tv);
        maxRewardText = (TextView) findViewById(R.id.max_reward_tv);
    }
}
