/*
 * Text view that switches off font padding in each constructor and wraps every non-null text in an
 * ExcludePaddingSpan. The span covers the whole text and receives the text bounds measured with
 * the view's current paint. A null text is passed on unchanged.
 */
package com.obraren.littleweather.page.view

import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import unnamed.ExcludePaddingSpan

class ExcludeFontPaddingTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        includeFontPadding = false
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val str = if (text != null) {
            val padding = Rect()
            // Bounds depend on the paint's text size and typeface when setText runs, so they
            // reflect the style in effect at that moment.
            paint.getTextBounds(text.toString(), 0, text.length, padding)
            val spanned = SpannableStringBuilder(text)
            spanned.setSpan(ExcludePaddingSpan(this, padding), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanned
        } else {
            null
        }
        super.setText(str, type)
    }

}
