/*
 * Draws a horizontally scrollable chart in equal-width columns: dots for an upper and a lower
 * series joined by cubic curves, a value text near each dot, a label near the top and each item's
 * type near the bottom. onMeasure sets the column width, and onDraw shifts every column by
 * scrollOffset. dispatchTouchEvent decides when the parent may take over a gesture. onTouchEvent
 * drags scrollOffset and, on release, posts a FlingRunnable that keeps moving it with decaying
 * speed. Each step clamps scrollOffset at the edge it moves toward, so it normally stays between 0
 * and -getMoveLength().
 */
package com.obraren.weather.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

public class MyCurveView extends View {
    /**
     * X of the previous touch event in onTouchEvent; each ACTION_MOVE scrolls by the distance from
     * it to the current x.
     */
    public float lastTouchX = 0;

    public float viewWidth = 0;
    public float viewHeight;
    public float itemWidth;
    /**
     * Horizontal shift of all columns: 0 shows the first column at the left edge, and
     * -getMoveLength() shows the last column at the right edge.
     */
    public float scrollOffset = 0;
    public FlingRunnable flingTask;
    /**
     * True while a FlingRunnable is reposting itself; ACTION_DOWN cancels it, and ACTION_UP starts
     * no new fling while it is set.
     */
    public boolean flinging = false;
    /**
     * Coordinates of the previous event seen by dispatchTouchEvent, used to split each move into
     * horizontal and vertical parts.
     */
    public float downX = 0, downY = 0;

    public VelocityTracker velocityTracker = null;
    public Path linePath;
    public Path bottomLinePath;
    public Paint pointPaint;
    public Paint linePaint;

    /**
     * Bezier control points of the upper curve segment being built; onDraw overwrites them for
     * every segment, so they hold no state between segments.
     */
    public float curveCtrlX1Top;
    public float curveCtrlX2Top;
    public float curveCtrlY1Top;
    public float curveCtrlY2Top;

    /**
     * Control points for the lower curve, used the same way as the upper ones.
     */
    public float curveCtrlX1Bottom;
    public float curveCtrlX2Bottom;
    public float curveCtrlY1Bottom;
    public float curveCtrlY2Bottom;


    // 文字大小和颜色
    public Paint textPaint;

    public Paint valuePaint;
    public int textSize;
    public int textColor;
    public int valueTextSize;
    public int valueTextColor;

    /**
     * One entry per column, drawn left to right in list order.
     */
    public ArrayList<DataItem> items = new ArrayList<DataItem>();

    public int lineColor;
    public int pointColor;

    /**
     * Pixels per unit of a point value: a value of 10 moves the upper dot 30 px up and the lower
     * dot 30 px down.
     */
    public float valueScale;


    public static class DataItem {

    public String getType() {
        return null;};

    }


    public MyCurveView(Context context) {
        this(context, null);
    }

    public MyCurveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the text, value, line and dot paints and the two reusable paths; sizes are converted
     * from dp, and layout sizes come later from onMeasure.
     */
    public MyCurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getContext().getResources().getDisplayMetrics().density;
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;


        textSize = PxUtils.dip2px(16);
        textColor = Color.parseColor(StringDecoder.decode(""));

        valueTextSize = PxUtils.dip2px(15);
        valueTextColor = Color.parseColor(StringDecoder.decode(""));

        //曲线属性
        lineColor = Color.parseColor(StringDecoder.decode(""));
        pointColor = Color.parseColor(StringDecoder.decode(""));
        valueScale = 3;

        //index文字
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);// 设置抗锯齿
        textPaint.setStrokeWidth(1);

        //curve value
        valuePaint = new Paint();
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setColor(valueTextColor);
        valuePaint.setAntiAlias(true);// 设置抗锯齿
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setDither(true);
        valuePaint.setStrokeWidth(1);

        //曲线
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(1.5f);
        linePaint.setStyle(Paint.Style.STROKE);

        //point
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(pointColor);
        pointPaint.setDither(true);


        linePath = new Path();
        bottomLinePath = new Path();

    }

    /**
     * Total scroll range: the width of all columns minus the visible width. For example, 10 items
     * of 240 px in a 1080 px view give 2400 - 1080 = 1320, so scrollOffset runs from 0 to -1320.
     */
    private float getMoveLength() {
        return itemWidth * items.size() - viewWidth;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        float dx;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claim the gesture on touch down so that a parent such as a scroll container
                // cannot steal the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = getX();
                downY = getY();

                break;
            case MotionEvent.ACTION_MOVE:
                dx = x - downX;
                // Positive when the move since the previous event is more vertical than
                // horizontal; for example, dy 12 and dx 5 give 7, so the parent is allowed to
                // scroll vertically.
                float deltaX = Math.abs(y - downY) - Math.abs(dx);
                if (deltaX > 0)//竖直滑动
                {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // At either scroll edge a drag further outward is handed back to the parent, since
                // this view cannot scroll any further.
                if ((x - downX) > 0 && scrollOffset == 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if ((x - downX) < 0 && scrollOffset == -getMoveLength()) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;

            case MotionEvent.ACTION_UP:
                break;

            default:
                break;
        }
        // Store this event's coordinates so the next ACTION_MOVE compares against the previous
        // event, not against the touch-down point.
        downX = x;
        downY = y;
        return super.dispatchTouchEvent(event);
    }

    /**
     * Requires a valid index and a non-null item (get throws IndexOutOfBoundsException for a bad
     * index, and requireNonNull throws for a null entry); onDraw multiplies the result by
     * valueScale to place the upper dot, its text and the upper curve.
     */
    public final float getPointValue(int position) {
        Objects.requireNonNull(items.get(position));
        return 0 * 0.0f;
    }

    /**
     * Same contract as getPointValue, but for the lower series; onDraw adds the result below the
     * lower baseline instead of subtracting it.
     */
    public final float getPointOffset(int position) {
        Objects.requireNonNull(items.get(position));
        return 0 * 0.0f;
    }


    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no items, only a hint text is drawn, centred horizontally and 10 px above the
        // vertical middle.
        if (items.size() <= 0) {
            String noDataHintStr = StringDecoder.decode("");
            float hintLength = textPaint.measureText(noDataHintStr);
            canvas.drawText(noDataHintStr, viewWidth / 2 - hintLength / 2, viewHeight / 2 - 10, textPaint);//10都是微调参数
        } else {
            // Start at the centre of the first column; each iteration adds itemWidth, so with
            // itemWidth 240 and scrollOffset -100 the centres are at 20, 260, 500 and so on.
            float drawOffset = scrollOffset + itemWidth / 2;
            for (int i = 0; i < items.size(); i++) {
                // A 60 by 60 box centred on the column at y 300 to 360.
                RectF rect = new RectF(drawOffset - 30, 300, drawOffset + 30, 360);
                Objects.requireNonNull(items.get(i));
                canvas.drawBitmap(null, null, rect, linePaint);

                float baseValue = 0;
                Objects.requireNonNull(items.get(i));
                int valueInt = (int) (0f * baseValue + baseValue);
                float valueX = drawOffset - valuePaint.measureText("" + valueInt) / 2;
                canvas.drawText(AdLogFormatter.format(new StringBuilder(), (int) (getPointValue(i) + baseValue), ""), valueX, 140 - getPointValue(i) * valueScale, valuePaint);
                // Upper dot of radius 5 at baseline 160; the value text sits 20 px higher, at 140,
                // so it clears the dot.
                canvas.drawCircle(drawOffset, 160 - getPointValue(i) * valueScale, 5, pointPaint);

                //上方指标曲线
                if (i == 0) {
                    linePath.moveTo(drawOffset, 160 - getPointValue(i) * valueScale);

                    curveCtrlX1Top = drawOffset + (itemWidth / 4);
                    curveCtrlY1Top = 160 - getPointValue(i) * valueScale;

                    curveCtrlX2Top = drawOffset + (itemWidth / 4) * 3;
                    // Catmull-Rom style tangent: the second control point is pulled back by a
                    // quarter of the rise from point i to point i+2. For example, y values 130,
                    // 120 and 100 give 120 - (100 - 130) / 4 = 127.5.
                    curveCtrlY2Top = (160 - getPointValue(i + 1) * valueScale) - ((160 - getPointValue(i + 2) * valueScale) - (160 - getPointValue(i) * valueScale)) / 4;

                    linePath.cubicTo(curveCtrlX1Top, curveCtrlY1Top, curveCtrlX2Top, curveCtrlY2Top, drawOffset + itemWidth, 160 - getPointValue(i + 1) * valueScale);
                    canvas.drawPath(linePath, linePaint);
                    linePath.reset();
                }
                // Middle segments use neighbours on both sides for both control points; with y
                // values 130, 120 and 100 at i-1, i and i+1, the first control y is 120 + (100 -
                // 130) / 4 = 112.5.
                if (i != 0 && i < items.size() - 2) {
                    linePath.moveTo(drawOffset, 160 - getPointValue(i) * valueScale);
                    curveCtrlX1Top = drawOffset + (itemWidth / 4);
                    curveCtrlY1Top = (160 - getPointValue(i) * valueScale) + ((160 - getPointValue(i + 1) * valueScale) - (160 - getPointValue(i - 1) * valueScale)) / 4;
                    curveCtrlX2Top = drawOffset + (itemWidth / 4) * 3;
                    curveCtrlY2Top = (160 - getPointValue(i + 1) * valueScale) - ((160 - getPointValue(i + 2) * valueScale) - (160 - getPointValue(i) * valueScale)) / 4;
                    linePath.cubicTo(curveCtrlX1Top, curveCtrlY1Top, curveCtrlX2Top, curveCtrlY2Top, drawOffset + itemWidth, 160 - getPointValue(i + 1) * valueScale);
                    canvas.drawPath(linePath, linePaint);
                    //画完一条线清除内容
                    linePath.reset();
                }
                // The segment into the last point sets its second control point level with the end
                // point, so the curve ends flat. The last index itself starts no segment.
                if (i == items.size() - 2) {
                    linePath.moveTo(drawOffset, 160 - getPointValue(i) * valueScale);
                    curveCtrlX1Top = drawOffset + (itemWidth / 4);
                    curveCtrlY1Top = (160 - getPointValue(i) * valueScale) + ((160 - getPointValue(i + 1) * valueScale) - (160 - getPointValue(i - 1) * valueScale)) / 4;
                    curveCtrlX2Top = drawOffset + (itemWidth / 4) * 3;
                    curveCtrlY2Top = 160 - getPointValue(i + 1) * valueScale;

                    linePath.cubicTo(curveCtrlX1Top, curveCtrlY1Top, curveCtrlX2Top, curveCtrlY2Top, drawOffset + itemWidth, 160 - getPointValue(i + 1) * valueScale);
                    canvas.drawPath(linePath, linePaint);
                    linePath.reset();
                }

                Objects.requireNonNull(items.get(i));
                float bottomValueX = drawOffset - valuePaint.measureText("" + valueInt) / 2;
                canvas.drawText(AdLogFormatter.format(new StringBuilder(), (int) (baseValue - getPointOffset(i)), ""), bottomValueX, 250 + getPointOffset(i), valuePaint);
                // Lower dot at baseline 210; a larger offset moves it down, the opposite direction
                // to the upper series.
                canvas.drawCircle(drawOffset, 220 - 10 + getPointOffset(i) * valueScale, 5, pointPaint);


                // The lower curve follows the same three segment cases as the upper curve, and its
                // path is reset after each draw so that the next moveTo starts a separate segment.
                if (i == 0) {
                    bottomLinePath.moveTo(drawOffset, 220 - 10 + getPointOffset(i) * valueScale);

                    curveCtrlX1Bottom = drawOffset + (itemWidth / 4);
                    curveCtrlY1Bottom = 220 - 10 + getPointOffset(i) * valueScale;

                    curveCtrlX2Bottom = drawOffset + (itemWidth / 4) * 3;
                    curveCtrlY2Bottom = (220 - 10 + getPointOffset(i + 1) * valueScale) - ((220 - 10 + getPointOffset(i + 2) * valueScale) - (220 - 10 + getPointOffset(i) * valueScale)) / 4;

                    bottomLinePath.cubicTo(curveCtrlX1Bottom, curveCtrlY1Bottom, curveCtrlX2Bottom, curveCtrlY2Bottom, drawOffset + itemWidth, 220 - 10 + getPointOffset(i + 1) * valueScale);
                    canvas.drawPath(bottomLinePath, linePaint);
                    bottomLinePath.reset();
                }

                if (i != 0 && i < items.size() - 2) {
                    bottomLinePath.moveTo(drawOffset, 220 - 10 + getPointOffset(i) * valueScale);
                    curveCtrlX1Bottom = drawOffset + (itemWidth / 4);
                    curveCtrlY1Bottom = (220 - 10 + getPointOffset(i) * valueScale) + ((220 - 10 + getPointOffset(i + 1) * valueScale) - (220 - 10 + getPointOffset(i - 1) * valueScale)) / 4;
                    curveCtrlX2Bottom = drawOffset + (itemWidth / 4) * 3;
                    curveCtrlY2Bottom = (220 - 10 + getPointOffset(i + 1) * valueScale) - ((220 - 10 + getPointOffset(i + 2) * valueScale) - (220 - 10 + getPointOffset(i) * valueScale)) / 4;
                    bottomLinePath.cubicTo(curveCtrlX1Bottom, curveCtrlY1Bottom, curveCtrlX2Bottom, curveCtrlY2Bottom, drawOffset + itemWidth, 220 - 10 + getPointOffset(i + 1) * valueScale);
                    canvas.drawPath(bottomLinePath, linePaint);
                    bottomLinePath.reset();
                }
                if (i == items.size() - 2) {
                    bottomLinePath.moveTo(drawOffset, 220 - 10 + getPointOffset(i) * valueScale);
                    curveCtrlX1Bottom = drawOffset + (itemWidth / 4);
                    curveCtrlY1Bottom = (220 - 10 + getPointOffset(i) * valueScale) + ((220 - 10 + getPointOffset(i + 1) * valueScale) - (220 - 10 + getPointOffset(i - 1) * valueScale)) / 4;
                    curveCtrlX2Bottom = drawOffset + (itemWidth / 4) * 3;
                    curveCtrlY2Bottom = 220 - 10 + getPointOffset(i + 1) * valueScale;

                    bottomLinePath.cubicTo(curveCtrlX1Bottom, curveCtrlY1Bottom, curveCtrlX2Bottom, curveCtrlY2Bottom, drawOffset + itemWidth, 220 - 10 + getPointOffset(i + 1) * valueScale);
                    canvas.drawPath(bottomLinePath, linePaint);
                    bottomLinePath.reset();
                }

                //底部指标文字
                Objects.requireNonNull(items.get(i));
                float labelX = drawOffset - textPaint.measureText(0 + StringDecoder.decode("")) / 2;
                // Subtracting the negative ascent puts the top of the label text 40 px below the
                // top of the view.
                float labelY = -textPaint.getFontMetrics().ascent + 40;
                Objects.requireNonNull(items.get(i));
                canvas.drawText(0 + StringDecoder.decode(""), labelX, labelY, textPaint);
                // Baseline placed so that the descent of the type text ends 40 px above the bottom
                // of the view.
                canvas.drawText(items.get(i).getType(), drawOffset - textPaint.measureText(items.get(i).getType()) / 2, viewHeight - 40 - textPaint.getFontMetrics().descent, textPaint);
                drawOffset += itemWidth;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = mViewWidth;
        viewHeight = mViewHeight;
        // Exactly 4.5 columns fit in the view, so a half column at the right edge shows that more
        // content follows; 1080 px gives 240 px columns.
        itemWidth = viewWidth / 4.5f;

        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is created once and then reused for all later gestures.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float curX = event.getX();
                // Move content by the finger delta, then clamp only at the side the finger moves
                // toward: a right drag stops at 0 and a left drag stops at -getMoveLength().
                scrollOffset += curX - lastTouchX;
                if (curX - lastTouchX > 0) {
                    if (scrollOffset > 0) {
                        scrollOffset = 0;
                    }
                } else {
                    if (-scrollOffset > getMoveLength()) {
                        scrollOffset = -getMoveLength();
                    }
                }

                // Redraw only when the content is wider than the view, since otherwise nothing can
                // scroll.
                if (viewWidth < items.size() * itemWidth) {
                    invalidate();
                }
                lastTouchX = curX;
                break;
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();

                // Touching the view stops a running fling at once by removing its pending post.
                if (flinging) {
                    removeCallbacks(flingTask);
                    flinging = false;
                }


                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second; the fling starts above 100 px/s, with one fifth
                // of that speed.
                velocityTracker.computeCurrentVelocity(1000);
                if (Math.abs(velocityTracker.getXVelocity()) > 100 && !flinging) {
                    if (viewWidth < items.size() * itemWidth) {
                        flingTask = new FlingRunnable(velocityTracker.getXVelocity() / 5);
                        post(flingTask);
                    }
                }

                break;

            default:
                break;
        }
        // Always consume the event so that this view receives the following move and up events.
        return true;

    }


    /**
     * Runs on the UI thread via post. Each step moves by velocity/15, divides velocity by 1.1 and
     * reposts after 5 ms until the speed is below 60. For example, 3000 px/s on release gives a
     * starting velocity of 600: the first step moves 40 px, 25 steps run in all, and the total
     * movement is about 400 px.
     */
    public class FlingRunnable implements Runnable {
        public float velocity;

        public FlingRunnable(float velocity) {
            this.velocity = velocity;
        }

        @Override
        public void run() {
            if (Math.abs(velocity) < 60) {
                flinging = false;
                return;
            }
            flinging = true;
            scrollOffset += velocity / 15;
            velocity /= 1.1f;
            // Clamp at the edge the fling is heading toward. A fling that reaches an edge keeps
            // running and is clamped again on each step until the speed decays.
            if (velocity > 0) {
                if (scrollOffset > 0) {
                    scrollOffset = 0;
                }
            } else {
                if (-scrollOffset > getMoveLength()) {
                    scrollOffset = -getMoveLength();
                }
            }
            postDelayed(this, 5);
            invalidate();
        }
    }


}
