/*
 * Draws one column of a temperature curve: a line from the left edge to a circle icon at the
 * horizontal center, then on to the right edge. updateData stores the range (max/min), the
 * previous, current and next values, a line style and a color string, then invalidates. onDraw
 * maps each value to a y coordinate through valueToY and strokes the two halves with one shared
 * Paint. A neighbour value of 888 skips that half. lineStyle chooses which half is dashed and how
 * opaque the icon is.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public class FifTemperatureView extends View {

    /**
     * 是否开启虚线
     */
    public boolean dashEnabled = true;
    /**
     * Default icon until updateData chooses the red circle (isToday) or the blue one. Field
     * initializers run after the View superclass constructor, so getResources is usable here.
     */
    public Bitmap indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle_blue);
    public Paint bitmapPaint;
    public Paint strokePaint;
    public Paint gridPaint;
    /**
     * A default range of 0 to 1 keeps the divisor in valueToY non-zero before the first
     * updateData.
     */
    public int maxValue = 1;
    public int minValue = 0;
    public int currentValue = 0;
    public int secondValue = 0;
    public int firstValue = 0;
    public int lineStyle = 0;
    /**
     * These pixel defaults are replaced in the constructor by 4, 10 and 5 dp converted through
     * PxUtils.dip2px.
     */
    public int bottomPadding = 8;
    public int topPadding = 20;
    /**
     * The y of the current value. It is recomputed at the start and at the end of each onDraw.
     */
    public int pointY;
    public int labelOffset = 5;

    public FifTemperatureView(Context context) {
        this(context, null);
    }

    public FifTemperatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FifTemperatureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        bottomPadding = PxUtils.dip2px(4.0F);
        topPadding = PxUtils.dip2px(10.0F);
        labelOffset = PxUtils.dip2px(5.0F);


        bitmapPaint = new Paint();
        strokePaint = new Paint();
        gridPaint = new Paint();
        gridPaint.setStrokeWidth(PxUtils.dip2px(2.0F));
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(PxUtils.dip2px(1.0F));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        // This starting color from a decoded string is overwritten by the first updateData.
        bitmapPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);
    }

    /**
     * textColor must be a string Color.parseColor accepts, such as "#FF8800"; otherwise it throws
     * IllegalArgumentException before invalidate runs. All three paints share that color, and
     * gridPaint gets alpha 10 of 255.
     */
    public final void updateData(String textColor, int maxTemp, int minTemp, int firstTemp, int currentTemp, int tomorrowTemp, int lineType, boolean isToday) {
        firstValue = firstTemp;
        maxValue = maxTemp;
        minValue = minTemp;
        currentValue = currentTemp;
        secondValue = tomorrowTemp;
        lineStyle = lineType;
        bitmapPaint.setColor(Color.parseColor(textColor));
        strokePaint.setColor(Color.parseColor(textColor));
        gridPaint.setColor(Color.parseColor(textColor));
        gridPaint.setAlpha(10);
        if (isToday) {
            indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle_red);
        } else {
            indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle_blue);
        }
        invalidate();
    }

    /**
     * Maps minValue to the bottom padding and maxValue to the top padding, using integer
     * arithmetic, then lifts the result by labelOffset. Example: height 100, bottom 4, top 10,
     * offset 5, range 10..30, value 20: 96 - 10*86/20 = 53, minus 5 = 48. If maxValue equals
     * minValue, the division throws ArithmeticException and the method returns 0.
     */
    public final int valueToY(int value) {
        try {
            int totalHeight = getHeight() - bottomPadding;
            int heightDiff = getHeight() - topPadding - bottomPadding;
            int dheight = totalHeight - (value - minValue) * heightDiff / (maxValue - minValue);
            return dheight - labelOffset;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        pointY = valueToY(currentValue);

        // 888 marks a missing previous value, so the left half is not drawn.
        if (firstValue != 888) {
            // Style 1 dashes the left half with an 8 px on / 8 px off pattern at alpha 125. Any
            // other style draws it solid and fully opaque.
            if (lineStyle == 1) {
                if (dashEnabled) {
                    strokePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
                    strokePaint.setAlpha(125);
                }
            } else {
                strokePaint.setAlpha(255);
                strokePaint.setPathEffect(null);
            }

            // The left end sits halfway between the previous and current heights. For example,
            // previous y 80 and current y 48 give 64.
            int leftStartY = (valueToY(firstValue) + pointY) / 2;
            int midStartX = (getWidth() / 2);
            int midStartY = pointY;

            if (currentValue != firstValue) {
                Path path = new Path();
                path.moveTo(0, leftStartY);
                // A control point at a quarter of the width, at the current height, makes the
                // curve arrive flat at the center icon.
                path.quadTo((midStartX + 0) / 2, midStartY, midStartX, midStartY);
                canvas.drawPath(path, strokePaint);

                if (lineStyle != 1) {
                    path.moveTo(0, leftStartY + 8);
                    path.quadTo((midStartX + 0) / 2, midStartY + 8, midStartX, midStartY + 8);
                }
            } else {
                // With equal values, leftStartY equals pointY, so a straight flat line replaces
                // the curve.
                canvas.drawLine(0, leftStartY, midStartX, midStartY, strokePaint);
            }
        }

        if (secondValue != 888) {
            // Style 0 dashes the right half with phase 8, which shifts the pattern by one dash.
            // Alpha is not changed here, so it keeps whatever the left half set.
            if (lineStyle == 0) {
                if (dashEnabled) {
                    strokePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 8));
                }
            } else {
                strokePaint.setAlpha(255);
                strokePaint.setPathEffect(null);
            }

            int midStartX = (getWidth() / 2);
            int midStartY = pointY;
            int rightStartX = getWidth();
            int rightStartY = (valueToY(secondValue) + pointY) / 2;
            if (currentValue != secondValue) {
                Path path = new Path();
                path.moveTo(midStartX, midStartY);
                // The control x is width minus a quarter width, i.e. three quarters across. Width
                // 200 gives control x 150, at the current height, so the curve leaves the center
                // flat.
                path.quadTo(rightStartX - midStartX / 2, midStartY, rightStartX, rightStartY);
                canvas.drawPath(path, strokePaint);

                if (lineStyle != 0) {
                    path.moveTo(midStartX, midStartY + 8);
                    path.quadTo(rightStartX - midStartX / 2, midStartY + 8, rightStartX, rightStartY + 8);
                }
            } else {
                canvas.drawLine(midStartX, midStartY, rightStartX, rightStartY, strokePaint);
            }
        }


        pointY = valueToY(currentValue);
        int indicatorX = getWidth() / 2;

        // The icon is fully opaque unless style 0 dashes the right half, in which case it drops to
        // alpha 100.
        if (lineStyle != 0 || !dashEnabled) {
            bitmapPaint.setAlpha(255);
        } else {
            bitmapPaint.setAlpha(100);
        }
        // Subtracting half the bitmap's width and height centers the icon on the current point.
        canvas.drawBitmap(indicatorBitmap, indicatorX - indicatorBitmap.getWidth() / 2, pointY - indicatorBitmap.getHeight() / 2, bitmapPaint);
    }
}
