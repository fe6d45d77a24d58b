/*
 * Draws one dashed line through the middle of the view, either horizontally or vertically. Each
 * constructor reads the dash gap, dash length, thickness, color and orientation from the
 * DividerView styleable attributes into a single stroke Paint. onDraw strokes that Paint across
 * the full width at half height, or down the full height at half width. setBgColor recolors the
 * same Paint and requests a redraw.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.weather.R;

public class DashLineView extends View {
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int orientation;

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    /**
     * Every constructor ends here, and attrs may be null. Missing attributes fall back to a 5 px
     * gap, 5 px length, 3 px thickness, opaque black and orientation 0. The Paint built here
     * replaces the one from the field initializer.
     */
    public final void parseAttributes(@Nullable AttributeSet attrs) {
        TypedArray attr = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        try {
            int gap = attr.getDimensionPixelSize(R.styleable.DividerView_dashGap, 5);
            int length = attr.getDimensionPixelSize(R.styleable.DividerView_dashLength, 5);
            int width = attr.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3);
            int color = attr.getColor(R.styleable.DividerView_divider_line_color, 0xFF000000);
            orientation = attr.getInt(R.styleable.DividerView_divider_orientation, 0);
            linePaint = new Paint();
            linePaint.setAntiAlias(true);
            linePaint.setColor(color);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(width);
            linePaint.setPathEffect(new DashPathEffect(new float[]{gap, length}, 0f));
        } finally {
            // Recycling inside finally returns the TypedArray to the pool even if one of the
            // lookups throws.
            attr.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // LinearLayout.HORIZONTAL is 0, so the default orientation draws horizontally. Any other
        // value, such as VERTICAL (1), takes the vertical branch.
        if (orientation == LinearLayout.HORIZONTAL) {
            float height = getHeight() * 0.5f;
            canvas.drawLine(0, height, getWidth(), height, linePaint);
        } else {
            float width = getWidth() * 0.5f;
            canvas.drawLine(width, 0, width, getHeight(), linePaint);
        }
    }

    /**
     * Changes the color of the line, not the view background. invalidate is needed so onDraw
     * repaints with the new color.
     */
    public void setBgColor(@NonNull int color) {
        linePaint.setColor(color);
        invalidate();
    }
}
