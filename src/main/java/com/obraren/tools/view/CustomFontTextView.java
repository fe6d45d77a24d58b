/*
 * A text view that reads an asset font path from the appTypeFace XML attribute and applies that
 * font. Each path is loaded from assets once and then reused through a static cache shared by all
 * instances.
 */
package com.obraren.tools.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;

import com.tools.base.R;

public class CustomFontTextView extends AppCompatTextView {
    /**
     * Keyed by the asset path string, with the loaded Typeface as the value.
     */
    public static ArrayMap typefaceCache = new ArrayMap();

    public CustomFontTextView(Context context) {
        this(context, null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomFontView);
        String typeFont = array.getString(R.styleable.CustomFontView_appTypeFace);
        // Skips paths that are blank or only whitespace, and skips loading when the path is
        // already cached.
        if (typeFont != null && typeFont.length() > 0 && typeFont.trim().length() > 0 && typefaceCache.get(typeFont) == null) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), typeFont);
            typefaceCache.put(typeFont, typeface);
        }

        // Covers both a fresh load and a cache hit. With no cached entry nothing is set, so the
        // default typeface stays.
        if (typefaceCache.get(typeFont) != null) {
            this.setTypeface((Typeface) typefaceCache.get(typeFont));
        }

        array.recycle();
    }
}
