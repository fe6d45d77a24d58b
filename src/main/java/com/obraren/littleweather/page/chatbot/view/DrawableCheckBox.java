/*
 * A checkbox that shows a drawable on any of its four sides at a size set in XML instead of the
 * drawable's own intrinsic size. The constructor reads four drawables and eight width and height
 * values from styled attributes. Each onDraw passes the current drawables through the overridden
 * setCompoundDrawablesWithIntrinsicBounds, which applies the stored sizes before handing them to
 * setCompoundDrawables. The public setters only replace a field, so a new drawable takes effect on
 * the next onDraw.
 */
package com.obraren.littleweather.page.chatbot.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.quavafen.template.R;

public class DrawableCheckBox extends AppCompatCheckBox {
    public Drawable topDrawable;
    public Drawable bottomDrawable;
    public Drawable leftDrawable;
    public Drawable rightDrawable;
    /**
     * Pixel sizes for each side's drawable; a size missing from XML stays 0, which gives that
     * drawable empty bounds.
     */
    public int topDrawableWidth;
    public int topDrawableHeight;
    public int bottomDrawableWidth;
    public int bottomDrawableHeight;
    public int leftDrawableWidth;
    public int leftDrawableHeight;
    public int rightDrawableWidth;
    public int rightDrawableHeight;

    public DrawableCheckBox(Context context) {
        this(context, null);
    }

    public DrawableCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index from the DrawableTextView styleable, so each index must
        // match the order of the attributes declared there.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        // Casting to int truncates fractional pixels, so 12.7 becomes 12.
        topDrawableWidth = (int) typedArray.getDimension(11, 0);
        topDrawableHeight = (int) typedArray.getDimension(10, 0);
        leftDrawableWidth = (int) typedArray.getDimension(5, 0);
        leftDrawableHeight = (int) typedArray.getDimension(4, 0);
        rightDrawableWidth = (int) typedArray.getDimension(8, 0);
        rightDrawableHeight = (int) typedArray.getDimension(7, 0);
        bottomDrawableWidth = (int) typedArray.getDimension(2, 0);
        bottomDrawableHeight = (int) typedArray.getDimension(1, 0);

        // getDrawable returns null for an attribute that is not set, which leaves that side
        // without a drawable.
        topDrawable = typedArray.getDrawable(9);
        leftDrawable = typedArray.getDrawable(3);
        rightDrawable = typedArray.getDrawable(6);
        bottomDrawable = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reapplies the four fields on each draw, so a change made through a setter reaches the
        // compound drawables here.
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    /**
     * Replaces only the field and triggers no redraw; the drawable is sized and attached on the
     * next onDraw.
     */
    public void setLeftDrawable(Drawable leftDrawable) {
        this.leftDrawable = leftDrawable;
    }

    public void setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
    }

    public void setBottomDrawable(Drawable bottomDrawable) {
        this.bottomDrawable = bottomDrawable;
    }

    public void setTopDrawable(Drawable topDrawable) {
        this.topDrawable = topDrawable;
    }

    /**
     * Sets each non-null drawable's bounds to (0, 0, configured width, configured height) and
     * ignores its intrinsic size. A null side is passed on as null and clears that position.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (left != null) {
            left.setBounds(0, 0, leftDrawableWidth, leftDrawableHeight);
        }
        if (top != null) {
            top.setBounds(0, 0, topDrawableWidth, topDrawableHeight);
        }
        if (right != null) {
            right.setBounds(0, 0, rightDrawableWidth, rightDrawableHeight);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, bottomDrawableWidth, bottomDrawableHeight);
        }
        setCompoundDrawables(left, top, right, bottom);
    }
}
