/*
 * Static helpers that build log text in StringBuilders and write it through LogUtils. One more
 * helper creates an activity PendingIntent wrapped in Sensors Analytics push hooks. The builder
 * methods chain. A first-step method starts a builder with one value. The append methods add a
 * value and a suffix and return the same builder. A finishing method then either returns the text
 * or logs it under a tag. Several methods have identical bodies under different names.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * Builds the messages of ad load errors (code, scene id, position id) and logs them.
 */
public class ErrorCodeFormatter {

    /**
     * Uses StringBuilder.append(Object), so a null value becomes the text "null".
     */
    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder format(Object code) {
        return new StringBuilder().append(code);
    }

    public static StringBuilder formatCode(Object code) {
        return new StringBuilder().append(code);
    }

    public static StringBuilder formatErrorCode(Object code) {
        return new StringBuilder().append(code);
    }

    /**
     * Returns the builder it was given. For example, appendSceneId(format(5), 7, "|") leaves the
     * builder holding 57|.
     */
    public static StringBuilder appendSceneId(StringBuilder builder, Object sceneId, String suffix) {
        return builder.append(sceneId).append(suffix);
    }

    public static StringBuilder appendTo(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendWith(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendWithSuffix(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    /**
     * Returns the text while the builder keeps its content, so further appends still build on it.
     */
    public static String concat(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendWithSeparator(StringBuilder builder, Object first, String separator, Object second) {
        return builder.append(first).append(separator).append(second).toString();
    }

    public static String buildMessage(StringBuilder builder, Object first, String separator, Object second) {
        return builder.append(first).append(separator).append(second).toString();
    }

    /**
     * Appends the last value and logs the whole text at info level under the tag.
     */
    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        LogUtils.logi(tag, builder.append(value).toString());
    }

    public static void appendEnd(StringBuilder builder, Object value, String tag) {
        LogUtils.logi(tag, builder.append(value).toString());
    }

    public static void appendPositionId(StringBuilder builder, Object positionId, String tag) {
        LogUtils.logi(tag, builder.append(positionId).toString());
    }

    public static void appendValue(StringBuilder builder, Object value, String tag) {
        LogUtils.logi(tag, builder.append(value).toString());
    }

    /**
     * Logs at error level, unlike the info-level finishers above.
     */
    public static void logMessage(StringBuilder builder, Object value, String tag) {
        LogUtils.loge(tag, builder.append(value).toString());
    }

    /**
     * Appends text before reason. Here the extra text comes first in the argument list, unlike the
     * other finishers.
     */
    public static void logWithReason(String text, StringBuilder builder, Object reason, String tag) {
        LogUtils.loge(tag, builder.append(text).append(reason).toString());
    }

    /**
     * The push hook runs before getActivity and the tracking hook after it, and the tracking hook
     * receives the created intent. Each hook has its own argument set, separate from the arguments
     * passed to getActivity.
     */
    public static PendingIntent pendingActivity(Context context, int requestCode, Intent intent, int flags,
                                                Context hookContext, int hookRequestCode, Intent hookIntent, int hookFlags,
                                                Context trackContext, int trackRequestCode, Intent trackIntent, int trackFlags) {
        PushAutoTrackHelper.hookIntentGetActivity(hookContext, hookRequestCode, hookIntent, hookFlags);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, trackContext, trackRequestCode, trackIntent, trackFlags);
        return pendingIntent;
    }
}
