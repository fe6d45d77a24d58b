/*
 * Static concatenation helpers. Some join plain strings, others append to a caller's StringBuilder
 * and return the builder or its text, and appendAndLog writes the result to LogUtils at info
 * level.
 */
package unnamed;

import com.xm.ark.base.utils.log.LogUtils;

/**
 * Joins the parts of log lines and messages.
 */
public class StringHelper {

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Returns the builder itself, not a String, so more appends can follow.
     */
    public static StringBuilder appendPair(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * before goes only into the returned String. The builder still gains value and suffix.
     */
    public static String appendInt(StringBuilder builder, Object value, String before, String suffix) {
        return before + builder.append(value).append(suffix);
    }

    public static String appendString(StringBuilder builder, Object value, String before, String suffix) {
        return before + builder.append(value).append(suffix);
    }

    public static String appendAll(String text, StringBuilder builder, Object first, Object second, String suffix) {
        return builder.append(text).append(first).append(second).append(suffix).toString();
    }

    /**
     * saveLocal is handed unchanged to LogUtils.logi, and the builder keeps value and suffix after
     * logging.
     */
    public static void appendAndLog(StringBuilder builder, Object value, String suffix, String tag, boolean saveLocal) {
        LogUtils.logi(tag, builder.append(value).append(suffix).toString(), saveLocal);
    }
}
