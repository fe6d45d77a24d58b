/*
 * Draws a dial for an air-quality style reading: six tick marks 60 degrees apart, a 300-degree
 * outer arc, a white progress arc whose length follows the value, a large centered number with a
 * unit line and a small icon, and a two-line label next to each tick. setValues maps an integer
 * onto a target sweep of 0 to 300 degrees and picks the unit text. It then starts two 800 ms
 * animators, one from sweepAngle to the target and one from displayValue to the value, and hands
 * this view to their listeners. onSizeChanged must run before onDraw, because it creates arcBounds
 * and fills dialPoints, which onDraw reads.
 */
package com.obraren.weather.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.obraren.weather.R;

import unnamed.AqDialPlateAnimationListener;
import unnamed.DialPlateAnimationListener;
import unnamed.StringDecoder;

/**
 * 自定义圆盘控件
 */
public class AqDialPlateView extends View {

    /**
     * 整个圆盘可用宽度
     */
    public int width;

    /**
     * 整个圆盘可用高度
     */
    public int viewHeight;

    /**
     * 画布抗锯齿
     */
    public PaintFlagsDrawFilter drawFilter;

    /**
     * 圆盘刻度、点、弧线画笔
     */
    public Paint tickPaint, outerArcPaint;

    /**
     * Parsed from decoded text in initPaints and shared by the tick, outer-arc and label paints.
     */
    public int themeColor;
    /**
     * 默认宽高
     */
    public int defaultSize;

    /**
     * 圆盘半径
     */
    public float radius;

    /**
     * Current length in degrees of the white progress arc. The dial animator starts from it, so a
     * new value animates from wherever the previous value left off.
     */
    public float sweepAngle;
    /**
     * End angle chosen by setValues, from 0 up to 300 degrees.
     */
    public float targetSweep;

    /**
     * Square centered on the origin, built in onSizeChanged; it is only valid after onDraw has
     * translated the canvas to the view center.
     */
    public RectF arcBounds;

    public Paint labelPaint;
    // 刻度点处的第二行文字
    public String[] bottomLabels;

    // 刻度点处的第一行文字
    public String[] topLabels;

    /**
     * Number drawn in the middle of the dial; the text animator counts from it toward value.
     */
    public int displayValue;

    /**
     * One x/y pair in view coordinates per tick, anchoring that tick's two labels; the six slots
     * are allocated in initPaints and filled in onSizeChanged.
     */
    public float[][] dialPoints;

    public Typeface typeface;

    /**
     * Last value accepted by setValues; passing the same value again does nothing.
     */
    public int value;

    public Paint arcStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint textPaint;
    public Rect textBounds;
    public String unitText;

    /**
     * Icon buffer drawn left of the unit text; setDrawable paints into it through bitmapCanvas.
     */
    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public int bitmapSize;
    public int currentDrawableRes;

    public AqDialPlateView(Context context) {
        super(context);

        initPaints();
    }

    public AqDialPlateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    public AqDialPlateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    /**
     * Paints the drawable stretched over the whole icon bitmap, once per resource id; repeating
     * the current id returns early so the bitmap is not redrawn.
     */
    private void setDrawable(@DrawableRes int drawableRes) {
        if (currentDrawableRes == drawableRes) {
            return;
        }
        currentDrawableRes = drawableRes;
        Drawable drawable = getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
        drawable.draw(bitmapCanvas);
    }

    /**
     * Called from every constructor; creates all paints, both label arrays, the six dialPoints
     * slots and the icon bitmap.
     */
    public final void initPaints() {
        typeface = Typeface.createFromAsset(getContext().getResources().getAssets(),
                StringDecoder.decode(""));

        themeColor = Color.parseColor(StringDecoder.decode(""));

        defaultSize = dipToPx(300);

        // Once onDraw installs this filter on the canvas, it adds anti-aliasing and bitmap
        // filtering to everything drawn there.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // 刻度画笔
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(themeColor);
        tickPaint.setStrokeWidth(3);
        tickPaint.setStyle(Paint.Style.STROKE);

        // 外圆弧
        outerArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerArcPaint.setStyle(Paint.Style.STROKE);
        outerArcPaint.setStrokeCap(Paint.Cap.ROUND);
        outerArcPaint.setStrokeWidth(6);
        outerArcPaint.setColor(themeColor);

        // 绘制渐变色
        needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        needlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        Shader shader = new SweepGradient(
                width >> 1, radius, new int[]{Color.GREEN, Color.YELLOW, Color.RED}, new float[]{0, 0.35f, 0.93f});

        Matrix m = new Matrix();
        m.setRotate(-5, 0, 0);
        shader.setLocalMatrix(m);
        needlePaint.setShader(shader);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        needlePaint.setStyle(Paint.Style.STROKE);

        bottomLabels = new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };

        topLabels = new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };

        dialPoints = new float[6][];

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(themeColor);
        labelPaint.setTextSize(dipToPx(13));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);

        textBounds = new Rect();
        unitText = StringDecoder.decode("");

        bitmapSize = dipToPx(20);
        // 20 dp square icon buffer; half its size is used in onDraw to offset both the unit text
        // and the icon.
        bitmap = Bitmap.createBitmap(
                bitmapSize, bitmapSize, Bitmap.Config.ARGB_4444);
        bitmapCanvas = new Canvas(bitmap);

        arcStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        arcStrokePaint.setStyle(Paint.Style.STROKE);
        arcStrokePaint.setColor(0xFFFFFFFF);
    }

    /**
     * Uses the display density and truncates the result, so at density 2.0, 300 dp gives 600 px.
     */
    public final int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    /**
     * Resolves a size from a MeasureSpec: the spec size when EXACTLY, the smaller of spec size and
     * default when AT_MOST, otherwise the default size.
     *
     * @param measureSpec Constraints imposed by the parent
     * @param defaultSize How big the view wants to be
     * @return the resolved size
     */
    public int measureSize(int measureSpec, int defaultSize) {
        // With a 600 px default, an AT_MOST spec of 500 px gives 500, an EXACTLY spec of 700 px
        // gives 700, and UNSPECIFIED gives 600.
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, defaultSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);

        // Each pass moves the origin to the top-left of the dial's bounding square and rotates
        // i*60 degrees about the dial center. It then draws a radial line from 2 px outside the
        // radius to 8 dp inside it.
        for (int i = 0; i < 6; i++) {
            canvas.save();
            canvas.translate((width >> 1) - radius, (viewHeight >> 1) - radius);
            canvas.rotate(-(i * -60), radius, radius);
            canvas.drawLine(radius * 2 + 2, radius, radius * 2 - dipToPx(8), radius, tickPaint);
            canvas.restore();
        }

        // 中心外围弧线
        canvas.save();
        canvas.translate(width >> 1, viewHeight >> 1);
        // After this rotation, angle 0 of both arcs lies at 120 degrees, which is lower left. The
        // 300-degree outer arc therefore ends at 60 degrees and leaves a 60-degree gap centered on
        // the bottom.
        canvas.rotate(120);
        canvas.drawArc(arcBounds, 0, 300, false, outerArcPaint);

        arcStrokePaint.setStrokeWidth(15);
        // The progress arc shares the outer arc's start and runs sweepAngle degrees clockwise.
        canvas.drawArc(arcBounds, 0, sweepAngle, false, arcStrokePaint);

        // For values strictly between 0 and 300, a 26 px round-capped stroke spanning half a
        // degree is drawn just behind the arc's tip as a dot; at 0 or 300 and beyond it is left
        // out.
        if (value > 0 && value < 300) {
            arcStrokePaint.setStrokeWidth(26);
            canvas.drawArc(arcBounds, sweepAngle - 0.5f, -0.5f, false, arcStrokePaint);
        }

        canvas.restore();

        canvas.save();
        canvas.translate((width >> 1) - radius, (viewHeight >> 1) - radius);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dipToPx(56));
        textPaint.setStyle(Paint.Style.FILL);
        // The number is centered horizontally on the dial center, with its baseline on the
        // horizontal center line.
        canvas.drawText(String.valueOf(displayValue), radius, radius, textPaint);


        textPaint.setTextSize(dipToPx(16));
        textPaint.setTypeface(typeface);
        // The unit text is pushed right by half the icon width plus 5 px so that the icon and text
        // together sit near the center; it is drawn 30 dp below the number.
        canvas.drawText(unitText, radius + (bitmapSize >> 1) + 5, radius + dipToPx(30), textPaint);

        textPaint.getTextBounds(unitText, 0, unitText.length(), textBounds);
        // The icon's x is the center minus half the unit text's width minus half the icon, which
        // places it just left of the text. Its y lines the icon's middle up roughly with the
        // middle of the measured text bounds.
        canvas.drawBitmap(
                bitmap,
                radius - textPaint.measureText(unitText) / 2 - (bitmapSize >> 1),
                radius + dipToPx(30) - (bitmapSize >> 1) - (textBounds.height() >> 1) + 5
                , null
        );

        canvas.restore();

        // Points 1 to 3 lie at 120, 180 and 240 degrees, on the left half, so their top label is
        // moved left by its own width to end at the point. Points 2 to 5 are raised 10 dp, and
        // each bottom label is centered 16 dp below its top label.
        for (int i = 0; i < 6; i++) {
            String topLabel = topLabels[i];
            String bottomLabel = bottomLabels[i];

            float startX = dialPoints[i][0] - (i > 0 && i < 4 ? labelPaint.measureText(topLabel) : 0);
            float startY = dialPoints[i][1] - (i > 1 ? dipToPx(10) : 0);
            canvas.drawText(topLabel, startX, startY, labelPaint);

            canvas.drawText(
                    bottomLabel,
                    startX + (labelPaint.measureText(topLabel) - labelPaint.measureText(bottomLabel)) / 2,
                    startY + dipToPx(16),
                    labelPaint
            );
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions fall back to the 300 dp default, so under wrap_content the view is at
        // most 300 dp on each side.
        setMeasuredDimension(
                measureSize(widthMeasureSpec, defaultSize),
                measureSize(heightMeasureSpec, defaultSize)
        );
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        viewHeight = h;

        // The radius is 0.33 of the width, regardless of height; 900 px wide gives 297 px.
        // arcBounds is then inset by half of needlePaint's stroke width.
        radius = w * (0.33f);
        float r = radius - needlePaint.getStrokeWidth() * 0.5f;
        arcBounds = new RectF(-r, -r, r, r);

        // 各刻度点的坐标
        int centerX = width >> 1;
        int centerY = viewHeight >> 1;
        // Labels sit 30 px outside the radius. Point i is at (i+1)*60 degrees clockwise from the
        // positive x-axis, so point 0 is lower right and point 5 is directly right of center.
        float ru = radius + 30;

        for (int i = 0; i < 6; i++) {
            dialPoints[i] = new float[]{
                    (float) (centerX + ru * Math.cos(Math.toRadians((i + 1) * 60))),
                    (float) (centerY + ru * Math.sin(Math.toRadians((i + 1) * 60)))
            };
        }
    }

    /**
     * For values up to 200, the sweep is the value's share of its band's upper bound, times that
     * bound's angle, minus 2. For example, 75 uses the 100 band: 75/100*120-2 = 88 degrees. Values
     * from 201 to 299 give 240 plus 60 per 100 over 200, minus 2, so 250 gives 268. Values of 300
     * or more fill all 300 degrees, and 0 or less gives 0.
     */
    public void setValues(int value) {
        // Because value starts at 0, a first call with 0 returns here without animating.
        if (this.value == value) {
            return;
        }

        this.value = value;

        if (value <= 0) {
            targetSweep = 0;
            unitText = StringDecoder.decode("");
        } else if (value <= 50) {
            targetSweep = ((float) value / 50) * 60 - 2;
            unitText = StringDecoder.decode("");
        } else if (value <= 100) {
            unitText = StringDecoder.decode("");
            targetSweep = ((float) value / 100) * 120 - 2;
        } else if (value <= 150) {
            targetSweep = ((float) value / 150) * 180 - 2;
            unitText = StringDecoder.decode("");
        } else if (value <= 200) {
            targetSweep = ((float) value / 200) * 240 - 2;
            unitText = StringDecoder.decode("");
        } else {
            if (value >= 300) {
                targetSweep = 300;
            } else {
                targetSweep = 240 + (float) (value - 200) / 100 * 60 - 2;
            }
            unitText = StringDecoder.decode("");
        }

        setDrawable(R.drawable.icon_airic);

        // The animator starts from the current sweepAngle, so a value set mid-animation continues
        // from the angle already reached.
        ValueAnimator dialAnimator = ValueAnimator.ofFloat(sweepAngle, targetSweep);
        dialAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        dialAnimator.setDuration(800);
        dialAnimator.addUpdateListener(new DialPlateAnimationListener(this));
        dialAnimator.start();

        // Counts the displayed number linearly from displayValue to the new value, over the same
        // 800 ms as the arc.
        ValueAnimator textAnimator = ValueAnimator.ofInt(displayValue, this.value);
        textAnimator.setDuration(800);
        textAnimator.setInterpolator(new LinearInterpolator());
        textAnimator.addUpdateListener(new AqDialPlateAnimationListener(this));
        textAnimator.start();
    }

    /**
     * Gradient stroke paint set up in initPaints; onSizeChanged reads its stroke width to inset
     * arcBounds.
     */
    public Paint needlePaint;
}
