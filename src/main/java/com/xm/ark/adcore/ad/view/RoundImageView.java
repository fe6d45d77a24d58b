/*
 * Clips the image drawing to a circle or rounded rectangle built into a reused Path on each draw.
 * Precedence is autoCircle, then isPartCorner with four per-corner radii, then the uniform
 * cusCorner; with none of them, or before the view has a size, it draws unclipped.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角/圆形图片：整体圆角、自动圆形或四个角分别设置圆角
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * These public fields take effect at the next draw; unlike the setters, assigning them does
     * not call invalidate.
     */
    public boolean isPartCorner;
    public int leftTopCorner;
    public int rightTopCorner;
    public int rightBottomCorner;
    public int leftBottomCorner;

    private boolean autoCircle;
    private int cusCorner;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int cusCorner) {
        this.cusCorner = cusCorner;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        rect.set(0, 0, width, height);
        if (autoCircle) {
            // The circle uses the shorter side, so a 200 x 100 view gets a radius-50 circle
            // centred at (100, 50).
            clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else if (isPartCorner) {
            // Each corner takes an x and a y radius, in the order top-left, top-right,
            // bottom-right, bottom-left.
            float[] radii = {leftTopCorner, leftTopCorner, rightTopCorner, rightTopCorner,
                    rightBottomCorner, rightBottomCorner, leftBottomCorner, leftBottomCorner};
            clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        } else if (cusCorner > 0) {
            clipPath.addRoundRect(rect, cusCorner, cusCorner, Path.Direction.CW);
        } else {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
