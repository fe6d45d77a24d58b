/*
 * Extension functions on resource ids that look up a dimension or a colour through the application
 * held by AppContextProvider. The caller's default is returned when no application is available or
 * the lookup throws.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * 尝试获取尺寸，多方保护，如果获取异常，使用默认值返回
 *
 */
fun @receiver:DimenRes Int.getDimensionOr(defaultValue: Float): Float {
    return try {
        AppContextProvider.Holder.instance.application?.resources?.getDimension(this) ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}

/**
 * 尝试获取颜色，多方保护，如果获取异常，使用默认值返回
 *
 */
fun @receiver:ColorRes Int.getColorOr(@ColorInt defaultValue: Int = Color.WHITE): Int {
    return try {
        AppContextProvider.Holder.instance.application?.let {
            ContextCompat.getColor(it, this)
        } ?: defaultValue
    } catch (e: java.lang.Exception) {
        defaultValue
    }
}
