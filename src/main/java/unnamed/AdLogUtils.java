/*
 * Static helpers that build log text in a builder the caller passes in, passing only the literal
 * parts through StringDecoder.decode. The two formatting methods also print the finished text with
 * LogUtils.logi and return it. The caller's builder keeps everything appended to it.
 */
package unnamed;

import com.xm.ark.base.utils.log.LogUtils;

/**
 * 拼接并输出广告日志
 */
public final class AdLogUtils {

    private AdLogUtils() {
    }

    /**
     * Appends the value unchanged, then the decoded separator, and returns the same builder so
     * calls can be chained before formatLog.
     */
    public static StringBuilder appendPart(StringBuilder builder, String value, String separator) {
        return builder.append(value).append(StringDecoder.decode(separator));
    }

    public static String formatLog(StringBuilder builder, String prefix, String text, String tag, boolean saveLocal) {
        String msg = builder.append(prefix).append(StringDecoder.decode(text)).toString();
        LogUtils.logi(tag, msg, saveLocal);
        return msg;
    }

    public static String logConcat(String text, StringBuilder builder, String value, String suffix) {
        String msg = builder.append(StringDecoder.decode(text)).append(value).append(suffix).toString();
        // Unlike formatLog, no tag or save flag is passed here.
        LogUtils.logi(null, msg);
        return msg;
    }
}
