/*
 * Static helpers that append to a caller's StringBuilder and then return that same builder for
 * more chaining, return its finished text, or log that text. Every method but newBuilder writes
 * into the builder passed in, so a builder reused after a call keeps what was appended. Methods
 * differ only in return type, in whether a char or a leading string is added, and in log level.
 * The type in a method's name is not enforced, since every value parameter is Object.
 */
package unnamed;

import com.xm.ark.base.utils.log.LogUtils;

/**
 * Appends a value and the text that follows it, as the toString() and log lines of the beans and ad loaders do.
 */
public class StringBuilderHelper {

    /**
     * A null value is appended as the text "null", as StringBuilder does.
     */
    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    /**
     * Returns the builder it was given: newBuilder("id=") then append(b, 5, ", ") leaves "id=5, ".
     */
    public static StringBuilder append(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    /**
     * Same body as append, and the value is not checked to be a Boolean.
     */
    public static StringBuilder appendBoolean(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendBooleanThen(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendInt(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendIntAndSuffix(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendIntPair(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendIntThen(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendPair(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendParts(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendStringAndSuffix(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    /**
     * Appends value, one quote char, then suffix: value 7, quote '\'' and suffix ", b=" add 7',
     * b=.
     */
    public static StringBuilder appendQuoted(StringBuilder builder, Object value, char quote, String suffix) {
        return builder.append(value).append(quote).append(suffix);
    }

    public static StringBuilder appendQuotedThen(StringBuilder builder, Object value, char quote, String suffix) {
        return builder.append(value).append(quote).append(suffix);
    }

    /**
     * Ends a chain by returning the builder's whole text, not only the part added here.
     */
    public static String appendStringAndFinish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * Argument order differs: text goes before value, and no suffix is added.
     */
    public static String appendToString(String text, StringBuilder builder, Object value) {
        return builder.append(text).append(value).toString();
    }

    /**
     * Closes with a single char, such as '}' at the end of a toString() body.
     */
    public static String appendBooleanAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendIntClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * Logs at info level with the given tag, and the builder keeps the appended value afterwards.
     */
    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        LogUtils.logi(tag, builder.append(value).toString());
    }

    /**
     * Logs at error level through loge, with text appended before value.
     */
    public static void logConcat(String text, StringBuilder builder, Object value, String tag) {
        LogUtils.loge(tag, builder.append(text).append(value).toString());
    }
}
