/*
 * Static helpers that either concatenate plain strings or append to a caller's StringBuilder and
 * return text. Several have identical bodies: the three-string concat and join, appendAndConcat
 * and its three siblings, and buildWith and prependAndConcat. Picking one over another changes
 * nothing at runtime.
 */
package unnamed;

/**
 * Joins the parts of the request and response log lines.
 */
public class StringConcat {

    public static StringBuilder builder(Object value) {
        return new StringBuilder().append(value);
    }

    /**
     * String concatenation turns a null value into "null", so concat("code=", null) gives
     * "code=null".
     */
    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendPair(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * before is joined only to the returned String, never put into the builder: builder "a", value
     * 1, before "x" and suffix ";" return "xa1;" and leave the builder holding "a1;".
     */
    public static String appendAndConcat(StringBuilder builder, Object value, String before, String suffix) {
        return before + builder.append(value).append(suffix);
    }

    public static String appendNumberAndConcat(StringBuilder builder, Object value, String before, String suffix) {
        return before + builder.append(value).append(suffix);
    }

    public static String appendStrings(StringBuilder builder, Object value, String before, String suffix) {
        return before + builder.append(value).append(suffix);
    }

    public static String appendValue(StringBuilder builder, Object value, String before, String suffix) {
        return before + builder.append(value).append(suffix);
    }

    /**
     * Appends text, first, second and suffix in that order, then returns the builder's entire
     * text.
     */
    public static String buildWith(String text, StringBuilder builder, Object first, Object second, String suffix) {
        return builder.append(text).append(first).append(second).append(suffix).toString();
    }

    public static String prependAndConcat(String text, StringBuilder builder, Object first, Object second, String suffix) {
        return builder.append(text).append(first).append(second).append(suffix).toString();
    }
}
