/*
 * TextView whose paint draws synthetic bold, so text looks bold even with a font that has no bold
 * face.
 */
package com.obraren.tools.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 伪粗体TextView：用画笔加粗，不依赖粗体字库
 */
public class FakeBoldTextView extends AppCompatTextView {

    public FakeBoldTextView(Context context) {
        this(context, null);
    }

    public FakeBoldTextView(Context context, AttributeSet attrs) {
        // Passes the platform textViewStyle so default text styling still applies.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FakeBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set once on the view's paint, so it applies to every later draw.
        getPaint().setFakeBoldText(true);
    }
}
