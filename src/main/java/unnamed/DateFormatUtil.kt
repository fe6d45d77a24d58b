/*
 * Formats epoch milliseconds with SimpleDateFormat in the US locale, and tells whether two
 * instants give the same formatted text.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtil
{
    @JvmStatic
    fun formatDate(milliseconds: Long, format: String): String
    {
        // A new formatter is built on each call; any exception, such as a bad pattern, yields an
        // empty string.
        return try
        {
            val simpleDateFormat = SimpleDateFormat(format, Locale.US)
            val date = Date(milliseconds)
            simpleDateFormat.format(date)
        } catch (e: java.lang.Exception)
        {
            ""
        }
    }

    @JvmStatic
    fun isSameDate(milliseconds1: Long, milliseconds2: Long): Boolean
    {
        return try
        {
            val date1 = formatDate(milliseconds1, StringDecoder.decode(""))
            val date2 = formatDate(milliseconds2, StringDecoder.decode(""))
            // Empty results never match, so a failed format always gives false.
            date1.isNotEmpty() && date2.isNotEmpty() && date1 == date2
        } catch (e: java.lang.Exception)
        {
            false
        }
    }
}
