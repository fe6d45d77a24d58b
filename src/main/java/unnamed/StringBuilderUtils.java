/*
 * Static append helpers that chain on a caller's StringBuilder and return either the builder or
 * its full text; one of them logs the result at info level.
 */
package unnamed;

import com.xm.ark.base.utils.log.LogUtils;

public class StringBuilderUtils {

    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }

    /**
     * Adds value, then one quote char, then suffix, and returns the same builder.
     */
    public static StringBuilder appendField(StringBuilder builder, Object value, char quote, String suffix) {
        return builder.append(value).append(quote).append(suffix);
    }

    public static String appendEnd(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String concat(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * Puts text before value and logs the builder's whole content.
     */
    public static void appendAndLog(String text, StringBuilder builder, Object value, String tag) {
        LogUtils.logi(tag, builder.append(text).append(value).toString());
    }
}
