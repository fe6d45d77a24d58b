/*
 * TextView that draws text with both fill and a thin stroke before the normal draw, giving a
 * weight between regular and bold.
 */
package com.obraren.tools.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 中粗TextView：文字描一圈细边，介于常规和粗体之间
 */
public class MediumTextView extends AppCompatTextView {

    /**
     * Stroke width in pixels, not dp, so the added thickness looks thinner on denser screens.
     */
    public static final float STROKE_WIDTH = 0.7f;

    public MediumTextView(Context context) {
        this(context, null);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        // Set on every draw, so the style holds even if something else changes the paint.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(STROKE_WIDTH);
        super.onDraw(canvas);
    }
}
