/*
 * Line-height span that sets each line's top and ascent to bounds.top and its bottom and descent
 * to bounds.bottom, so line height follows the given bounds.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Rect
import android.text.style.LineHeightSpan
import android.widget.TextView

/**
 * 行高只取文字本身的上下边界，去掉字体自带的上下留白
 */
class ExcludePaddingSpan(@JvmField val textView: TextView, @JvmField val bounds: Rect) : LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence?, start: Int, end: Int, spanstartv: Int, lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        fm.top = bounds.top
        fm.ascent = bounds.top
        fm.bottom = bounds.bottom
        fm.descent = bounds.bottom
    }
}
