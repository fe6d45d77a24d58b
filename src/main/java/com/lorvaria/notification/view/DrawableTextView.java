/*
 * Extends TextView so that one icon, taken from XML attributes or from a resource id, can be
 * resized to a fixed pixel size and placed on one side of the text. The constructor reads the
 * attributes into the public fields and then calls applyDrawable, which turns the stored drawable
 * into the compound drawable. setImageResource swaps the stored drawable and runs the same step.
 */
package com.lorvaria.notification.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorvaria.notification.R;

/**
 * @desc 图标文案文字
 **/
public class DrawableTextView extends TextView {

    /**
     * Source image as given. applyDrawable never writes its scaled result back here, so each call
     * rescales from this original rather than from an earlier result.
     */
    public Drawable drawable;
    /**
     * Target width and height in pixels. A value of 0, the default, on either one skips resizing.
     */
    public int drawableWidth;
    public int drawableHeight;
    /**
     * Side for the icon: 1 (the default) is left, 2 is top, 3 is right and 4 is bottom. Any other
     * value leaves the compound drawables untouched.
     */
    public int drawableLocation;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        drawableWidth = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_drawable_width, 0);
        drawableHeight = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_drawable_height, 0);
        drawable = typedArray.getDrawable(R.styleable.DrawableTextView_drawable_src);
        drawableLocation = typedArray.getInt(R.styleable.DrawableTextView_drawable_location, 1);
        // The array is recycled only after every attribute has been read. applyDrawable runs last
        // because it needs all four fields to be set.
        typedArray.recycle();
        applyDrawable();
    }

    /**
     * 将图片缩放至指定宽高
     */
    public void applyDrawable() {
        Drawable drawable = this.drawable;
        // With no drawable nothing is set, so any earlier compound drawables stay in place.
        if (drawable != null) {
            // Only bitmap drawables are resized. Other kinds are placed at their intrinsic size.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (drawableWidth != 0 && drawableHeight != 0) {
                    Resources res = getResources();
                    final int newCxWidth = drawableWidth;
                    final int newCyHeight = drawableHeight;

                    final int oldCxWidth = bitmap.getWidth();
                    final int oldCyHeight = bitmap.getHeight();

                    final Matrix matrix = new Matrix();
                    // The x and y factors are separate, so the aspect ratio can change: a 48x48
                    // bitmap with 24x36 targets gives factors 0.5 and 0.75 and a 24x36 result.
                    matrix.postScale(((float) newCxWidth) / oldCxWidth, ((float) newCyHeight) / oldCyHeight);

                    Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, oldCxWidth, oldCyHeight, matrix, true);
                    drawable = new BitmapDrawable(res, bitmap1);
                } else {
                    Resources res = getResources();
                    // The target size equals the source size, so the bitmap keeps its dimensions.
                    Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                    drawable = new BitmapDrawable(res, bitmap1);
                }
            }

            switch (drawableLocation) {
                case 1:
                    // The intrinsic-bounds setter sizes the icon from the new BitmapDrawable's own
                    // width and height.
                    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    break;
                case 2:
                    setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    break;
                case 3:
                    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    break;
                case 4:
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置图片
     */
    public void setImageResource(int resId) {
        // Loads with a null theme. The current size and location fields decide how the new image
        // is shown.
        this.drawable = getResources().getDrawable(resId, null);
        applyDrawable();
    }
}
