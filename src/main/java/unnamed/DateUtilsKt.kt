/*
 * Date and time helpers built on SimpleDateFormat and Calendar, working in the device's default
 * time zone. formatDate and parseToMillis convert between epoch milliseconds and text for a
 * caller-given pattern, turning any error into an empty string or 0L. The other helpers format the
 * current moment with fixed decoded patterns, or pick a decoded label from the current weekday or
 * from a number read from the current time. isSameDay is built on formatDate and treats its empty
 * result as failure.
 */
@file:kotlin.jvm.JvmName("DateUtilsKt")

package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具
 * 定义部分日期和时间方法方便复用
 */
fun formatDate(timestamp: Long, pattern: String): String {
    // Any exception, such as an invalid pattern, yields an empty string, and isSameDay depends on
    // that.
    return try {
        SimpleDateFormat(pattern, Locale.US).format(Date(timestamp))
    } catch (e: Exception) {
        ""
    }
}

/**
 * 获取当前时间段
 */
fun getDayPeriod(): String? {
    // The decoded pattern must format to an integer, or parseInt throws an uncaught
    // NumberFormatException; values outside 0..24 give an empty string, and 13 alone has its own
    // label.
    return with(Integer.parseInt(SimpleDateFormat(StringCodec.decode("")).format(Date()))) {
        when (this) {
            in 0..6 -> StringCodec.decode("")
            in 7..12 -> StringCodec.decode("")
            in 13..13 -> StringCodec.decode("")
            in 14..18 -> StringCodec.decode("")
            in 19..24 -> StringCodec.decode("")
            else -> ""
        }
    }

}

/**
 * 将字符串转为时间戳
 * @param time String
 * @return Long
 */
fun parseToMillis(time: String, format: String): Long {
    return try {
        // A failed parse or a null Date is caught and becomes 0L, so a 0L result cannot be told
        // apart from the epoch itself.
        return SimpleDateFormat(format, Locale.US).parse(time).time
    } catch (e: Exception) {
        return 0L
    }
}

/**
 * 获取当前日期
 */
fun getCurrentDate(): String? {
    return SimpleDateFormat(StringCodec.decode("")).format(Date())
}


/**
 * 获取当前星期几
 */
fun getWeekdayName(): String? {
    val c = Calendar.getInstance() //获得一个日历的实例
    // Calendar numbers the days from SUNDAY = 1 to SATURDAY = 7, so exactly one branch below
    // appends one label.
    val dayOfWeek = c[Calendar.DAY_OF_WEEK] //星期
    val date = StringBuilder()
    if (dayOfWeek == 1) {
        date.append(StringCodec.decode(""))
    }
    if (dayOfWeek == 2) {
        date.append(StringCodec.decode(""))
    }
    if (dayOfWeek == 3) {
        date.append(StringCodec.decode(""))
    }
    if (dayOfWeek == 4) {
        date.append(StringCodec.decode(""))
    }
    if (dayOfWeek == 5) {
        date.append(StringCodec.decode(""))
    }
    if (dayOfWeek == 6) {
        date.append(StringCodec.decode(""))
    }
    if (dayOfWeek == 7) {
        date.append(StringCodec.decode(""))
    }
    return date.toString()
}

/**
 * 获取今天的日期
 */
fun getToday(): String {
    val date = Date()
    // Unlike formatDate, this uses the default locale rather than Locale.US.
    val dateFormat = SimpleDateFormat(StringCodec.decode(""))
    return dateFormat.format(date)
}


/**
 * Two timestamps match only when both format to the same non-empty string, so two failed formats
 * never count as equal.
 */
fun isSameDay(timestampA: Long, timestampB: Long): Boolean {
    return try {
        val sA: String = formatDate(timestampA, StringCodec.decode(""))
        val sB: String = formatDate(timestampB, StringCodec.decode(""))
        if (sA.isNotEmpty() && sB.isNotEmpty()) {
            sA == sB
        } else false
    } catch (e: Exception) {
        false
    }
}
