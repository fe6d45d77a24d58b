/*
 * Gives each thread its own SimpleDateFormat, because that class is not thread-safe. Each one is
 * built lazily on the thread's first get.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 每个线程一份的 SimpleDateFormat；格式无效时为 null
 */
public class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {
    public final Locale locale;
    public final String pattern;

    public DateFormatThreadLocal(Locale locale, String pattern) {
        this.locale = locale;
        this.pattern = pattern;
    }

    @Override
    protected SimpleDateFormat initialValue() {
        try {
            return new SimpleDateFormat(pattern, locale);
        } catch (IllegalArgumentException e) {
            // An invalid pattern yields null, which ThreadLocal then keeps for that thread, so
            // later calls to get return null without retrying.
            return null;
        }
    }
}
