/*
 * TextView that forces a normal weight onto whatever typeface its style gave it.
 */
package com.obraren.tools.view.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 常规字重的 TextView
 */
public class RegularTextView extends AppCompatTextView {

    public RegularTextView(Context context) {
        this(context, null);
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps the current family and drops any bold or italic that the theme or attributes
        // applied.
        setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL));
    }
}
