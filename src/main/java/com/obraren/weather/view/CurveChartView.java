/*
 * Draws a small line chart: three horizontal grid lines labeled with fixed decoded text on both
 * axes, plus a smooth curve through a list of values. setData copies the values, then computeScale
 * derives gridStep and a pixels-per-unit scale from the largest value, and buildPoints turns each
 * value into a screen point. onSizeChanged reruns both once the view has a size. onDraw joins
 * neighbouring points with cubic segments whose two control points share the horizontal midpoint,
 * so the curve is flat at every data point.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class CurveChartView extends View {

    public int textColor = 0xFF000000;
    public int lineColor = 0xFF1281FD;
    public int gridColor = 0xFFeeeeee;
    public int fillColor = 0x66000000;
    public int backgroundColor = 0xFFFFFFFF;

    /**
     * Inset from the left, right and bottom edges, in pixels; it is also the spacing between grid
     * lines.
     */
    public int padding;
    /**
     * Two-dp unit: the minimum height is seven of these, and scale is gap pixels per grid step.
     */
    public int gap;
    public float textSize;

    /**
     * Replaced by a copy on every setData call, so the caller's list is never held.
     */
    public List<Double> values = new ArrayList<>();

    public List<PointF> points = new ArrayList<>();

    /**
     * Height used when the height spec is not EXACTLY, and the lower bound when it is.
     */
    public int minHeight;

    /**
     * Set in onMeasure and overwritten with 100 dp by computeScale whenever there is data;
     * buildPoints and onDraw measure from its bottom.
     */
    public int height;
    public int width;

    public Paint linePaint;
    public Path curvePath;
    public float scale;
    public Paint labelPaint;
    /**
     * The largest value divided by 4 and rounded up; a maximum of 37 gives 10.
     */
    public int gridStep;
    public float maxValue;
    public Paint gridPaint;
    public Paint textPaint;
    public Paint fillPaint;

    public CurveChartView(Context context) {
        this(context, null);
    }

    public CurveChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurveChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view is drawn on a software layer instead of through hardware acceleration.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        textSize = PxUtils.dip2px(11f);
        PxUtils.dip2px(2.5f);
        this.setBackgroundColor(backgroundColor);
        padding = PxUtils.dip2px(22f);
        gap = PxUtils.dip2px(2f);
        minHeight = 7 * gap;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(PxUtils.dip2px(1f));
        linePaint.setStyle(Paint.Style.STROKE);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(PxUtils.dip2px(0.5f));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(0);
        labelPaint.setColor(backgroundColor);
        labelPaint.setTextAlign(Paint.Align.LEFT);

        Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStrokeWidth(PxUtils.dip2px(0.5f));
        new Paint(Paint.ANTI_ALIAS_FLAG);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(fillColor);
        curvePath = new Path();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure decides the measured size. The height and width fields only feed layout
        // math, and width keeps its old value unless the spec is EXACTLY.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        this.minHeight = 7 * gap;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = Math.max(heightSize, minHeight);
        } else {
            height = minHeight;
        }
        if(widthMode == MeasureSpec.EXACTLY){
            width = widthSize;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        padding = PxUtils.dip2px(22f);
        gap = PxUtils.dip2px(2f);
        // Scale must be computed before the points, because buildPoints reads both scale and
        // height.
        computeScale();
        buildPoints();
    }

    /**
     * x spreads points over width - 2*padding in integer steps: width 300, padding 22 and 5 values
     * give 256/5 = 51 px. y rises from the baseline by padding*scale per unit of value.
     */
    public final void buildPoints() {
        points.clear();
        for(int i = 0; i < values.size(); i++) {
            float y = height - padding - padding * scale * values.get(i).floatValue();
            float x = padding + (width - 2 * padding) / values.size() * i;
            points.add(new PointF(x, y));
        }
    }

    public final void computeScale() {
        // With no data, scale, gridStep and height keep their earlier values.
        if(values.isEmpty()) {
            return;
        }
        float max = -1;
        float min = 99999;
        for (Double item : values) {
            float value = item.floatValue();
            if (value > max) {
                maxValue = value;
                max = value;
            }
            if(value < min) {
                min = value;
            }
            // Recomputed on every pass from the running maximum, so the step that remains matches
            // the overall largest value.
            gridStep = (int) Math.ceil(maxValue / 4f);
        }
        // With gap 4 px and a maximum of 37, gridStep is 10 and scale is 0.4, so a value v is
        // drawn padding*0.4*v above the baseline.
        scale = ((float) gap) / gridStep;
        height = PxUtils.dip2px(100f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Three lines, padding apart, starting from the baseline at height - padding and moving
        // upward.
        for (int i = 0; i < 3; i++) {
            float y = height - padding - padding * i;
            canvas.drawLine(padding, y, width - padding, y, gridPaint);
        }

        // The x-axis labels sit 15 dp below the baseline; subtracting half of ascent plus descent
        // centers the text vertically on textY.
        float textY = height - padding + PxUtils.dip2px(15f);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        canvas.drawText(StringDecoder.decode(""), padding, textY - (fontMetrics.ascent + fontMetrics.descent) / 2, textPaint);
        canvas.drawText(StringDecoder.decode(""), width / 2, textY - (fontMetrics.ascent + fontMetrics.descent) / 2, textPaint);
        canvas.drawText(StringDecoder.decode(""), width - StringDecoder.decode("").length() - padding, textY - (fontMetrics.ascent + fontMetrics.descent) / 2, textPaint);

        // The y-axis labels sit 15 dp left of the left inset, one at each grid line's height.
        canvas.drawText(StringDecoder.decode(""), padding - PxUtils.dip2px(15f), height - (padding + 0 * padding), textPaint);
        canvas.drawText(StringDecoder.decode(""), padding - PxUtils.dip2px(15f), height - (padding + 1 * padding), textPaint);
        canvas.drawText(StringDecoder.decode(""), padding - PxUtils.dip2px(15f), height - (padding + 2 * padding), textPaint);

        canvas.restore();

        // Without points, only the grid and labels are drawn.
        if(points.isEmpty()) {
            return;
        }
        canvas.save();
        curvePath.reset();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                curvePath.moveTo(points.get(i).x, points.get(i).y);
            }
            if (i != points.size() - 1) {
                // Both control points sit at the x midpoint, one at the current point's y and one
                // at the next point's y, which makes each segment flat at both ends.
                curvePath.cubicTo(
                        (points.get(i).x + points.get(i + 1).x) / 2,
                        points.get(i).y,
                        (points.get(i).x + points.get(i + 1).x) / 2,
                        points.get(i + 1).y,
                        points.get(i + 1).x,
                        points.get(i + 1).y
                );
            }
        }
        canvas.drawPath(curvePath, linePaint);
        canvas.restore();
    }

    /**
     * Builds the same curve as onDraw, then drops from the last point to height - gap and runs
     * back to the first x before closing, which gives a fillable area. It reuses curvePath, so
     * calling it replaces the curve onDraw built.
     */
    private Path getCurveAndAliasPath(){
        curvePath.reset();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                curvePath.moveTo(points.get(i).x, points.get(i).y);
            }
            if (i != points.size() - 1) {
                curvePath.cubicTo(
                        (points.get(i).x + points.get(i + 1).x) / 2,
                        points.get(i).y,
                        (points.get(i).x + points.get(i + 1).x) / 2,
                        points.get(i + 1).y,
                        points.get(i + 1).x,
                        points.get(i + 1).y
                );
            } else {
                curvePath.lineTo(points.get(i).x, height - gap);
                curvePath.lineTo(points.get(0).x, height - gap);
                curvePath.close();
            }
        }
        return curvePath;
    }

    /**
     * A null list is ignored and keeps the current data. Otherwise the values are copied, scale
     * and points are rebuilt against the current size, and a redraw is requested.
     */
    public void setData(List<Double> values) {
        if(values == null) {
            return;
        }
        this.values.clear();
        this.points.clear();
        this.values = new ArrayList<>(values);
        computeScale();
        buildPoints();
        invalidate();
    }
}
