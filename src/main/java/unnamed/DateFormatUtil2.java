/*
 * Formats millisecond timestamps by pattern. It caches one thread-local SimpleDateFormat per
 * pattern in a shared map guarded by the class lock, and an empty pattern falls back to the
 * default.
 */
package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 时间格式化
 */
public class DateFormatUtil2 {
	static {
		StringDecoder.decode("");
	}
	// 默认日期格式
	public static final String DEFAULT_PATTERN = StringDecoder.decode("");
	// 简单日期格式缓存
	public static Map<String, ThreadLocal<SimpleDateFormat>> FORMATTERS = new HashMap<String, ThreadLocal<SimpleDateFormat>>();
	
	public static String formatDate(final long date, String pattern) {
		
		String dateString = "";
		if (TextUtils.isEmpty(pattern)) {
			pattern = DEFAULT_PATTERN;
		}
		Locale eLocale = Locale.getDefault();
		ThreadLocal<SimpleDateFormat> tdf;
		final SimpleDateFormat df;
		synchronized (DateFormatUtil2.class) {
			String key = pattern;
			tdf = FORMATTERS.get(key);
			if (tdf == null) {
				tdf = new DateFormatThreadLocal(eLocale, key);
				// A pattern whose thread-local yields null is not cached, so the next call creates
				// a new thread-local for it.
				if (tdf.get() != null) {
					FORMATTERS.put(key, tdf);
				}
			}
			
			df = tdf.get();
		}
		
		
		// A null formatter, or an IllegalArgumentException thrown by format, yields the empty
		// string.
		if (df == null) {
			return dateString;
		}
		try {
			dateString = df.format(Long.valueOf(date));
		} catch (IllegalArgumentException e) {
		}
		return dateString;
	}
}
