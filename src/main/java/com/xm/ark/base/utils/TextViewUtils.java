/*
 * Fakes a medium font weight by stroking text outlines.
 */
package com.xm.ark.base.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * TextView 工具
 */
public class TextViewUtils {

    /**
     * 中粗：文字描一圈细边，介于常规和粗体之间
     */
    public static void setTextMedium(TextView textView) {
        if (textView == null) {
            return;
        }
        Paint paint = textView.getPaint();
        // The change is made on the TextView's own Paint, so it lasts until reset; invalidate
        // redraws with it.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.7f);
        textView.invalidate();
    }
}
