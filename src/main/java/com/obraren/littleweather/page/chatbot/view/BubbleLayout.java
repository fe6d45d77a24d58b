/*
 * Draws a filled speech-bubble shape behind the children of a FrameLayout: a rounded rectangle
 * with a triangular arrow on its left or right edge. The constructor reads the color, corner
 * radius and arrow measurements from XML attributes and builds the paint and four empty corner
 * rectangles. onSizeChanged places those rectangles for the current size, and dispatchDraw traces
 * the outline through them before the children draw on top. dispatchDraw depends on onSizeChanged
 * having run first, since it reads the width, height and corner rectangles that onSizeChanged
 * fills.
 */
package com.obraren.littleweather.page.chatbot.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public class BubbleLayout extends FrameLayout {
    public int width;
    public int height;
    public int backgroundColor;
    public float cornerRadius;
    public Paint bubblePaint;
    /**
     * Length of the arrow's base along the side edge, in pixels; the tip is drawn at the outer
     * edge and the body starts arrowOffset pixels in from it, so arrowOffset is how far the arrow
     * sticks out.
     */
    public float arrowWidth;
    public float arrowOffset;
    /**
     * Vertical position of the arrow tip, measured from the top of the view.
     */
    public float arrowPosition;
    /**
     * 0 puts the arrow on the left edge; any other value puts it on the right.
     */
    public int arrowDirection;
    /**
     * Square bounds, cornerDiameter on a side, for the four corner arcs; they are allocated once
     * and refilled on every size change.
     */
    public RectF topLeftRect;
    public RectF bottomLeftRect;
    public RectF topRightRect;
    public RectF bottomRightRect;
    /**
     * Twice the radius: the side of each corner square and the amount taken off each straight edge
     * between two arcs.
     */
    public float cornerDiameter;

    static {
        StringDecoder.decode("");
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        float density = context.getResources().getDisplayMetrics().density;

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.BubbleLayout);

        // Values are read by styleable index; a missing color falls back to 0xFFFFFF, which as an
        // ARGB int has alpha zero, and every size falls back to 0.
        backgroundColor = a.getColor(4, 0xFFFFFF);
        cornerRadius = a.getDimension(5, 0f);
        arrowWidth = a.getDimension(3, 0f);
        arrowOffset = a.getDimension(1, 0f);
        arrowPosition = a.getDimension(2, 0f);
        arrowDirection = a.getInt(0, 0);

        a.recycle();

        bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);
        bubblePaint.setDither(true);
        bubblePaint.setColor(backgroundColor);
        bubblePaint.setStyle(Paint.Style.FILL);

        cornerDiameter = cornerRadius * 2;

        topLeftRect = new RectF();
        bottomLeftRect = new RectF();
        topRightRect = new RectF();
        bottomRightRect = new RectF();
    }

    /**
     * Places each corner square flush with its corner of the body; the body is inset by
     * arrowOffset on the arrow side. With w=200, h=100, radius 10 and arrowOffset 8 on the left,
     * topLeftRect becomes (8,0,28,20) and topRightRect becomes (180,0,200,20).
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;

        if (arrowDirection == 0) {
            topLeftRect.left = arrowOffset;
            topLeftRect.top = 0f;
            topLeftRect.right = arrowOffset + cornerDiameter;
            topLeftRect.bottom = cornerDiameter;

            bottomLeftRect.left = arrowOffset;
            bottomLeftRect.top = h - cornerDiameter;
            bottomLeftRect.right = arrowOffset + cornerDiameter;
            bottomLeftRect.bottom = h;

            topRightRect.left = w - cornerDiameter;
            topRightRect.top = 0f;
            topRightRect.right = w;
            topRightRect.bottom = cornerDiameter;

            bottomRightRect.left = w - cornerDiameter;
            bottomRightRect.top = h - cornerDiameter;
            bottomRightRect.right = w;
            bottomRightRect.bottom = h;
        } else {
            // Arrow on the right: the left squares sit at the view edge and the right squares move
            // in by arrowOffset.
            topLeftRect.left = 0f;
            topLeftRect.top = 0f;
            topLeftRect.right = cornerDiameter;
            topLeftRect.bottom = cornerDiameter;

            bottomLeftRect.left = 0f;
            bottomLeftRect.top = h - cornerDiameter;
            bottomLeftRect.right = cornerDiameter;
            bottomLeftRect.bottom = h;

            topRightRect.left = w - arrowOffset - cornerDiameter;
            topRightRect.top = 0f;
            topRightRect.right = w - arrowOffset;
            topRightRect.bottom = cornerDiameter;

            bottomRightRect.left = w - arrowOffset - cornerDiameter;
            bottomRightRect.top = h - cornerDiameter;
            bottomRightRect.right = w - arrowOffset;
            bottomRightRect.bottom = h;
        }
    }

    @Override
    public void dispatchDraw(final Canvas canvas) {
        // Path.arcTo without forceMoveTo joins each arc to the current point with a straight line,
        // so the segments form one continuous outline.
        Path bubble = new Path();

        // Direction 0 draws the arrow on the left edge, otherwise on the right; it is centred at arrowPosition.
        if (arrowDirection == 0) {
            // Goes clockwise from the top of the left side: four arcs joined by the straight top,
            // right and bottom edges. The last arc ends at (arrowOffset, height - cornerRadius).
            bubble.moveTo(arrowOffset, cornerRadius);
            bubble.arcTo(topLeftRect, 180, 90);
            bubble.rLineTo(width - arrowOffset - cornerDiameter, 0f);
            bubble.arcTo(topRightRect, -90, 90);
            bubble.rLineTo(0f, height - cornerDiameter);
            bubble.arcTo(bottomRightRect, 0f, 90);
            bubble.rLineTo(-width+cornerDiameter+arrowOffset, 0f);
            bubble.arcTo(bottomLeftRect, 90, 90);
            // The line runs up to arrowPosition + arrowWidth/2; the next two lines go out to the
            // tip and back in. With h=100, r=10, arrowWidth 16 and arrowPosition 40, the line
            // moves by 8-100+40+10=-42 from y=90 to y=48, goes to the tip at (0,40), then back to
            // (8,32).
            float distance = -height + arrowPosition;
            bubble.rLineTo(0f, arrowWidth/2 + distance + cornerRadius);
            bubble.rLineTo(-arrowOffset, -arrowWidth/2);
            bubble.rLineTo(arrowOffset, -arrowWidth/2);

        } else {
            // Same outline drawn counter-clockwise from the top of the right side, with the arrow
            // tip at x=width.
            bubble.moveTo(width - arrowOffset, cornerRadius);
            bubble.arcTo(topRightRect, 0, -90);
            bubble.rLineTo(-width + arrowOffset + cornerDiameter, 0f);
            bubble.arcTo(topLeftRect, 270, -90);
            bubble.rLineTo(0f, height - cornerDiameter);
            bubble.arcTo(bottomLeftRect, 180, -90);
            bubble.rLineTo(width - arrowOffset - cornerDiameter, 0f);
            bubble.arcTo(bottomRightRect, 90, -90);
            float distance = -height + arrowPosition;
            bubble.rLineTo(0f, arrowWidth/2 + distance + cornerRadius);
            bubble.rLineTo(arrowOffset, -arrowWidth/2);
            bubble.rLineTo(-arrowOffset, -arrowWidth/2);
        }

        // Closing adds the last line, from the arrow's upper base corner back up to the start at
        // (arrowOffset, cornerRadius).
        bubble.close();
        canvas.drawPath(bubble, bubblePaint);
        // The background is painted before super.dispatchDraw, so the children appear on top of
        // the bubble.
        super.dispatchDraw(canvas);
    }
}
