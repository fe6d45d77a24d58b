/*
 * Draws one column of a temperature curve like the plain-colored version, but takes its colors
 * from the temperature itself. colorForValue sorts a value into one of six color bands, and
 * buildGradientColors fills a shared two-slot array for a segment's start and end. Each half is
 * drawn as two wide shadow strokes, 14 and 10 px lower, under a 2 dp gradient stroke. valueToY
 * shifts every point 60 px down. onDraw finishes with the circle icon and the current value
 * written above it.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public class FifTemperatureViewNew extends View {

    /**
     * 是否开启虚线
     */
    public boolean dashEnabled = true;
    public Bitmap indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle_blue);
    public Paint bitmapPaint;
    public Paint gradientPaint;
    public Paint backLinePaint;
    /**
     * Reused on every buildGradientColors call, so each call overwrites the colors of the previous
     * segment.
     */
    public int[] gradientColors = new int[2];
    public Paint gridPaint;
    public int maxValue = 1;
    public int minValue = 0;
    public int currentValue = 0;
    public int secondValue = 0;
    public int firstValue = 0;

    public Paint textPaint;
    public int lineStyle = 0;
    public int bottomPadding = 8;
    public int topPadding = 20;
    /**
     * The y of the current value, shared by both halves and by the icon and label placement.
     */
    public int currentY;
    public int labelOffset = 5;

    public FifTemperatureViewNew(Context context) {
        this(context, null);
    }

    public FifTemperatureViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * backLinePaint strokes at 5 dp, wider than the 2 dp gradient line, so the shadow shows around
     * it. textPaint draws the 14 dp label.
     */
    public FifTemperatureViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        bottomPadding = PxUtils.dip2px(4.0F);
        topPadding = PxUtils.dip2px(10.0F);
        labelOffset = PxUtils.dip2px(5.0F);

        bitmapPaint = new Paint();
        gradientPaint = new Paint();
        backLinePaint = new Paint();
        textPaint = new Paint();
        gridPaint = new Paint();
        gridPaint.setStrokeWidth(PxUtils.dip2px(2.0F));
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        gradientPaint.setStrokeWidth(PxUtils.dip2px(2.0F));
        gradientPaint.setAntiAlias(true);
        gradientPaint.setStyle(Paint.Style.STROKE);
        backLinePaint.setStrokeWidth(PxUtils.dip2px(5.0F));
        backLinePaint.setAntiAlias(true);
        backLinePaint.setStyle(Paint.Style.STROKE);
        backLinePaint.setColor(Color.parseColor(StringDecoder.decode("")));
        bitmapPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);

        textPaint.setTextSize(PxUtils.dip2px(14.0F));
        textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);

    }

    /**
     * There is no color argument. The icon, line and grid paints all take the band color of the
     * current temperature, and the grid paint is set to alpha 10.
     */
    public final void updateData(int maxTemp, int minTemp, int firstTemp, int currentTemp, int tomorrowTemp, int lineType, boolean isToday) {
        firstValue = firstTemp;
        maxValue = maxTemp;
        minValue = minTemp;
        currentValue = currentTemp;
        secondValue = tomorrowTemp;
        lineStyle = lineType;
        bitmapPaint.setColor(colorForValue(currentTemp));
        gradientPaint.setColor(colorForValue(currentValue));
        gridPaint.setColor(colorForValue(currentValue));
        gridPaint.setAlpha(10);
        if (isToday) {
            indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle_red);
        } else {
            indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle_blue);
        }
        invalidate();
    }

    /**
     * Bands use exclusive upper bounds: below 5, 5–14, 15–19, 20–24, 25–27, and 28 or above. For
     * example, 15 falls in the third band and 28 in the last. Each call parses its color string
     * again.
     */
    public static int colorForValue(int degree) {
        if (degree < 5) {
            return Color.parseColor(StringDecoder.decode(""));
        } else if (degree < 15) {
            return Color.parseColor(StringDecoder.decode(""));
        } else if (degree < 20) {
            return Color.parseColor(StringDecoder.decode(""));
        } else if (degree < 25) {
            return Color.parseColor(StringDecoder.decode(""));
        } else if (degree < 28) {
            return Color.parseColor(StringDecoder.decode(""));
        } else {
            return Color.parseColor(StringDecoder.decode(""));
        }
    }

    /**
     * Returns the field array itself, not a copy, so callers see later overwrites.
     */
    public final int[] buildGradientColors(int startValue, int endValue) {
        gradientColors[0] = colorForValue(startValue);
        gradientColors[1] = colorForValue(endValue);
        return gradientColors;
    }

    /**
     * The same linear mapping as the plain view plus 60 px. The example height 100, range 10..30,
     * value 20 gives 48 + 60 = 108. When the range is zero, the caught ArithmeticException returns
     * 0 without the shift.
     */
    public final int valueToY(int value) {
        try {
            int totalHeight = getHeight() - bottomPadding;
            int heightDiff = getHeight() - topPadding - bottomPadding;
            int dheight = totalHeight - (value - minValue) * heightDiff / (maxValue - minValue);
            return dheight - labelOffset + 60;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        currentY = valueToY(currentValue);

        if (firstValue != 888) {//有上一天数据，绘制上一天曲线
            if (lineStyle == 1) {//上一天数据已经过去，设为虚线
                if (dashEnabled) {
                    gradientPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
                    gradientPaint.setAlpha(125);
                }
            } else {//上一天数据是聚焦天，实线表示
                gradientPaint.setAlpha(255);
                gradientPaint.setPathEffect(null);
            }

            int leftStartY = (valueToY(firstValue) + currentY) / 2;//昨天温度值与今天温度值的中点
            int currentStartX = (getWidth() / 2);//今天数据结束点的x坐标
            int currentStartY = currentY;//今天数据结束点的y坐标

            // The left segment's gradient runs from the previous value's band color to the current
            // one's.
            gradientColors = buildGradientColors(firstValue, currentValue);
            if (currentValue != firstValue) {
                Path path = new Path();
                path.reset();
                // The shadow strokes are drawn first, 14 px and then 10 px below the curve, so the
                // gradient line painted afterwards stays on top. backLinePaint's color is set
                // before each stroke.
                path.moveTo(0, leftStartY + 14);
                path.quadTo((currentStartX + 0) / 2, currentStartY + 14, currentStartX, currentStartY + 14);
                backLinePaint.setColor(Color.parseColor(StringDecoder.decode("")));
                canvas.drawPath(path, backLinePaint);

                backLinePaint.setColor(Color.parseColor(StringDecoder.decode("")));
                path.reset();
                path.moveTo(0, leftStartY + 10);
                path.quadTo((currentStartX + 0) / 2, currentStartY + 10, currentStartX, currentStartY + 10);
                canvas.drawPath(path, backLinePaint);

                path.reset();
                path.moveTo(0, leftStartY);
                path.quadTo((currentStartX + 0) / 2, currentStartY, currentStartX, currentStartY);
                // The gradient spans from the left end point to the center point. CLAMP extends
                // the end colors beyond those points.
                LinearGradient gradient = new LinearGradient(
                        0,
                        leftStartY,
                        currentStartX,
                        currentStartY,
                        gradientColors[0],
                        gradientColors[1],
                        Shader.TileMode.CLAMP
                );
                gradientPaint.setShader(gradient);
                canvas.drawPath(path, gradientPaint);
                if (lineStyle != 1) {
                    path.moveTo(0, leftStartY + 8);
                    path.quadTo((currentStartX + 0) / 2, currentStartY + 8, currentStartX, currentStartY + 8);
                }
            } else {
                // With equal values, straight lines replace the curves, using the same
                // shadow-then-gradient layering.
                int startXLeft = 0;
                int startYLeft = leftStartY;
                int endXRight = currentStartX;
                int endYRight = currentStartY;
                backLinePaint.setColor(Color.parseColor(StringDecoder.decode("")));
                canvas.drawLine(startXLeft, startYLeft + 14, endXRight, endYRight + 14, backLinePaint);
                backLinePaint.setColor(Color.parseColor(StringDecoder.decode("")));
                canvas.drawLine(startXLeft, startYLeft + 10, endXRight, endYRight + 10, backLinePaint);

                LinearGradient gradient = new LinearGradient(
                        startXLeft,
                        startYLeft,
                        endXRight,
                        endYRight,
                        gradientColors[0],
                        gradientColors[1],
                        Shader.TileMode.CLAMP
                );
                gradientPaint.setShader(gradient);
                canvas.drawLine(startXLeft, startYLeft, endXRight, endYRight, gradientPaint);
            }
        }

        if (secondValue != 888) {//绘制下一天曲线
            if (lineStyle == 0) {//下一天数据已经过去，设为虚线
                if (dashEnabled) {
                    // Phase 8 shifts the dash pattern by one dash. Alpha is left as the left half
                    // set it.
                    gradientPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 8));
                }
            } else {//上一天数据是聚焦天，实线表示
                gradientPaint.setAlpha(255);
                gradientPaint.setPathEffect(null);
            }

            int currentStartX = (getWidth() / 2);
            int currentStartY = currentY;
            int tomorrowStartX = getWidth();
            int tomorrowStartY = (valueToY(secondValue) + currentY) / 2;
            // The right segment's colors run from the current value's band to the next value's.
            gradientColors = buildGradientColors(currentValue, secondValue);
            if (currentValue != secondValue) {
                Path path = new Path();
                path.reset();
                path.moveTo(currentStartX, currentStartY + 14);
                // The control x is three quarters of the width, at the current height. Width 200
                // gives 200 - 50 = 150.
                path.quadTo((tomorrowStartX - currentStartX / 2), currentStartY + 14, tomorrowStartX, tomorrowStartY + 14);
                backLinePaint.setColor(Color.parseColor(StringDecoder.decode("")));
                canvas.drawPath(path, backLinePaint);

                path.reset();
                path.moveTo(currentStartX, currentStartY + 10);
                path.quadTo((tomorrowStartX - currentStartX / 2), currentStartY + 10, tomorrowStartX, tomorrowStartY + 10);
                backLinePaint.setColor(Color.parseColor(StringDecoder.decode("")));
                canvas.drawPath(path, backLinePaint);
                path.reset();
                path.moveTo(currentStartX, currentStartY);
                path.quadTo((tomorrowStartX - currentStartX / 2),
                        currentStartY, tomorrowStartX, tomorrowStartY);
                // Under style 0 the right curve drops the gradient and is drawn in the current
                // value's single band color.
                if (lineStyle == 0) {
                    gradientPaint.setColor(colorForValue(currentValue));
                    gradientPaint.setShader(null);
                }
                canvas.drawPath(path, gradientPaint);

                if (lineStyle != 0) {
                    path.moveTo(currentStartX, currentStartY + 8);
                    path.quadTo((tomorrowStartX - currentStartX / 2),
                            currentStartY + 8, tomorrowStartX, tomorrowStartY + 8);
                }
            } else {
                // With equal values, straight lines again replace the curves, with the same shadow
                // and gradient layering.
                int startXLeft = currentStartX;
                int startYLeft = currentStartY;
                int endXRight = tomorrowStartX;
                int endYRight = tomorrowStartY;
                backLinePaint.setColor(Color.parseColor(StringDecoder.decode("")));
                canvas.drawLine(startXLeft, startYLeft + 14, endXRight, endYRight + 14, backLinePaint);
                backLinePaint.setColor(Color.parseColor(StringDecoder.decode("")));
                canvas.drawLine(startXLeft, startYLeft + 10, endXRight, endYRight + 10, backLinePaint);
                LinearGradient gradient = new LinearGradient(
                        startXLeft,
                        startYLeft,
                        endXRight,
                        endYRight,
                        gradientColors[0],
                        gradientColors[1],
                        Shader.TileMode.CLAMP
                );
                gradientPaint.setShader(gradient);
                canvas.drawLine(startXLeft, startYLeft, endXRight, endYRight, gradientPaint);
            }
        }

        currentY = valueToY(currentValue);
        int indicatorX = getWidth() / 2;

        // The icon is fully opaque unless style 0 dashes the right half, in which case it drops to
        // alpha 100.
        if (lineStyle != 0 || !dashEnabled) {
            bitmapPaint.setAlpha(255);
        } else {
            bitmapPaint.setAlpha(100);
        }

        canvas.drawBitmap(indicatorBitmap, indicatorX - indicatorBitmap.getWidth() / 2, currentY - indicatorBitmap.getHeight() / 2, bitmapPaint);
        // The label is the current value followed by a decoded suffix. Its left edge lines up with
        // the icon's left edge, and its baseline sits 24 px above the icon's center.
        canvas.drawText(String.valueOf(currentValue) + StringDecoder.decode(""), indicatorX - indicatorBitmap.getWidth() / 2, currentY - 24, textPaint);
    }
}
