/*
 * Static helpers that each do one small step of building text or passing a value on. Many come as
 * several variants with identical bodies under different names. A builder passed in is changed in
 * place and keeps everything appended to it; the JSON, map, intent and preference helpers likewise
 * change the object they are given. Logging goes through LogUtils at info level unless a method's
 * comment says otherwise.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.base.utils.log.LogUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * String, log and intent helpers shared by the ad SDK and the app: the pieces that build a message
 * (append a value and the text that follows it), log it under a tag, or put a parameter into a
 * JSON object, a map, a request or an intent.
 */
public class AdLogFormatter {

    // ---- builders

    public static StringBuilder newBuilder(Object value) {
        // Starts a builder with String.valueOf(value), so a null value makes the text begin with
        // "null". The variants that follow, down to formatPackageName, behave the same way.
        return new StringBuilder().append(value);
    }

    public static StringBuilder newStringBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder toBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder start(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder startBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder format(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder encode(Object value) {
        // No escaping happens here; the text is just the value's toString.
        return new StringBuilder().append(value);
    }

    public static StringBuilder encodeValue(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder keyText(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder normalize(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder formatPackageName(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder prefix(int code) {
        // Starts with the decimal form of code, e.g. -3 gives "-3"; formatCode and formatErrorCode
        // do the same.
        return new StringBuilder().append(code);
    }

    public static StringBuilder formatCode(int code) {
        return new StringBuilder().append(code);
    }

    public static StringBuilder formatErrorCode(int code) {
        return new StringBuilder().append(code);
    }

    public static String codeToString(int code) {
        // Gives the same decimal text as the int builders, but as a String with no builder.
        return String.valueOf(code);
    }

    // ---- text + builder -> string

    public static String appendAndBuild(String text, StringBuilder builder) {
        // Appends text to the caller's builder and returns the whole content. The builder keeps
        // the text, so a second call with the same builder repeats its earlier parts. The other
        // methods that take a String and a StringBuilder match this.
        return builder.append(text).toString();
    }

    public static String buildClassName(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }

    public static String buildParam(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }

    public static String concat(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }

    public static String format(String text, StringBuilder builder) {
        // This format overload returns a String, while format(Object) returns a builder.
        return builder.append(text).toString();
    }

    public static String formatPair(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }

    public static String join(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }

    // ---- three parts -> string

    public static String concat(String first, String second, String third) {
        // Plain concatenation in which a null part appears as "null", e.g. ("a", null, "c") gives
        // "anullc". join, format and formatLine with three Strings do the same.
        return first + second + third;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String format(String first, String second, String third) {
        return first + second + third;
    }

    public static String formatLine(String first, String second, String third) {
        return first + second + third;
    }

    public static String describe(Object item, int step, String suffix) {
        // The item's text, then step in decimal, then suffix, e.g. ("slot", 2, "/5") gives
        // "slot2/5".
        return String.valueOf(item) + step + suffix;
    }

    // ---- text, builder, value -> string

    public static String concat(String text, StringBuilder builder, Object value) {
        // text goes after the builder's existing content, although it is the first argument, and
        // value follows it. A builder holding "id=" with text "x" and value 7 gives "id=x7". The
        // other methods shaped (String, StringBuilder, Object) match.
        return builder.append(text).append(value).toString();
    }

    public static String join(String text, StringBuilder builder, Object value) {
        return builder.append(text).append(value).toString();
    }

    public static String concatPrefix(String text, StringBuilder builder, Object value) {
        return builder.append(text).append(value).toString();
    }

    public static String createFactory(String text, StringBuilder builder, Object value) {
        return builder.append(text).append(value).toString();
    }

    public static String buildKey(String text, StringBuilder builder, Object value) {
        return builder.append(text).append(value).toString();
    }

    public static String buildMessage(String text, StringBuilder builder, Object value) {
        return builder.append(text).append(value).toString();
    }

    public static String buildString(String text, StringBuilder builder, Object value) {
        return builder.append(text).append(value).toString();
    }

    public static String buildTag(String text, StringBuilder builder, Object value) {
        return builder.append(text).append(value).toString();
    }

    public static String buildWithPrefix(String text, StringBuilder builder, Object first, Object second, String suffix) {
        // Appends text, first, second and suffix in that order; builder "[" with "a", 1, 2 and "]"
        // gives "[a12]". formatTag matches.
        return builder.append(text).append(first).append(second).append(suffix).toString();
    }

    public static String formatTag(String text, StringBuilder builder, Object first, Object second, String suffix) {
        return builder.append(text).append(first).append(second).append(suffix).toString();
    }

    // ---- builder, value, text that follows

    public static StringBuilder append(StringBuilder builder, Object value, String suffix) {
        // Appends value, then suffix, and returns the same builder for further chaining without
        // making a String. The variants after it, through withSeparated, behave the same.
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendBoolean(StringBuilder builder, Object value, String suffix) {
        // value is any Object and its toString is appended, so a Boolean gives "true" or "false".
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendField(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendInt(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendPair(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendParams(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendParts(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendScene(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendSceneId(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendStrings(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendText(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendType(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendValue(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendValueWithSuffix(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder appendWithSuffix(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder withSegment(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static StringBuilder withSeparated(StringBuilder builder, Object value, String separator) {
        // The separator is just another appended string; behaves like append.
        return builder.append(value).append(separator);
    }

    public static StringBuilder appendField(StringBuilder builder, Object value, char quote, String suffix) {
        // The quote is appended as a character, not as its numeric code: 5 with '"' and "," gives
        // 5",. appendQuoted matches.
        return builder.append(value).append(quote).append(suffix);
    }

    public static StringBuilder appendQuoted(StringBuilder builder, Object value, char quote, String suffix) {
        return builder.append(value).append(quote).append(suffix);
    }

    public static String format(StringBuilder builder, Object value, Object suffix) {
        // Like append, but it returns the finished String while the builder still holds the added
        // text. concat, buildTag, appendTag and signParams with this shape match.
        return builder.append(value).append(suffix).toString();
    }

    public static String concat(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String buildTag(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendTag(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String signParams(StringBuilder builder, Object value, String suffix) {
        // Only appends and converts; it computes nothing from the parts.
        return builder.append(value).append(suffix).toString();
    }

    public static String finishInt(StringBuilder builder, Object value, char end) {
        // Appends value and a single character, e.g. 42 and ')' add "42)".
        return builder.append(value).append(end).toString();
    }

    public static String appendQuotedAndClose(StringBuilder builder, Object value, char quote, char end) {
        // Appends value, then the quote char and the end char, and returns the result: builder
        // "k=" with 1, '\'' and ';' gives "k=1';". appendQuotedToString, finishQuoted and
        // wrapValue match.
        return builder.append(value).append(quote).append(end).toString();
    }

    public static String appendQuotedToString(StringBuilder builder, Object value, char quote, char end) {
        return builder.append(value).append(quote).append(end).toString();
    }

    public static String finishQuoted(StringBuilder builder, Object value, char quote, char end) {
        return builder.append(value).append(quote).append(end).toString();
    }

    public static String wrapValue(StringBuilder builder, Object value, char quote, char end) {
        return builder.append(value).append(quote).append(end).toString();
    }

    public static String appendAll(StringBuilder builder, Object first, String separator, Object second) {
        // Appends first, separator and second: an empty builder with "w", ":" and 3 gives "w:3".
        // The buildString overload that starts with the builder matches.
        return builder.append(first).append(separator).append(second).toString();
    }

    public static String buildString(StringBuilder builder, Object key, String separator, Object value) {
        return builder.append(key).append(separator).append(value).toString();
    }

    public static String buildWithInt(StringBuilder builder, Object value, String before, String suffix) {
        // before is joined to the returned String only, not to the builder. Builder "a" with value
        // 1, before "x" and suffix "y" returns "xa1y" and leaves the builder holding "a1y".
        // formatMethod and buildWithText match.
        return before + builder.append(value).append(suffix);
    }

    public static String formatMethod(StringBuilder builder, Object value, String before, String suffix) {
        return before + builder.append(value).append(suffix);
    }

    public static String buildWithText(StringBuilder builder, Object value, String before, String suffix) {
        return before + builder.append(value).append(suffix);
    }

    public static String nextThreadName(AtomicInteger count, StringBuilder builder) {
        // Takes the counter's current value and increments it atomically, so concurrent callers
        // get distinct numbers. Count 0 and builder "worker-" give "worker-0" and leave the count
        // at 1. Each caller needs its own builder, because StringBuilder is not thread-safe.
        return builder.append(count.getAndIncrement()).toString();
    }

    // ---- show on a text view

    public static void appendAndSet(StringBuilder builder, Object value, String suffix, TextView view) {
        // Sets the built text on the view, so it must run on the UI thread like any view update;
        // appendTemperature matches.
        view.setText(builder.append(value).append(suffix).toString());
    }

    public static void appendTemperature(StringBuilder builder, Object value, String suffix, TextView view) {
        view.setText(builder.append(value).append(suffix).toString());
    }

    // ---- log: builder, value [, text that follows], tag [, save to the local log file]

    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        // Logs the builder's content plus value under tag, and the builder keeps the value
        // afterwards. appendLog, appendPosition, appendPositionId and this logAppended overload
        // match.
        LogUtils.logi(tag, builder.append(value).toString());
    }

    public static void appendLog(StringBuilder builder, Object value, String tag) {
        LogUtils.logi(tag, builder.append(value).toString());
    }

    public static void appendPosition(StringBuilder builder, Object value, String tag) {
        LogUtils.logi(tag, builder.append(value).toString());
    }

    public static void appendPositionId(StringBuilder builder, Object value, String tag) {
        LogUtils.logi(tag, builder.append(value).toString());
    }

    public static void logAppended(StringBuilder builder, Object value, String tag) {
        LogUtils.logi(tag, builder.append(value).toString());
    }

    public static void appendAndLog(StringBuilder builder, Object value, String suffix, String tag) {
        // Appends value and suffix before logging; appendAndLogi, logAppended, logMessage,
        // logWithSuffix and printCacheLog do the same.
        LogUtils.logi(tag, builder.append(value).append(suffix).toString());
    }

    public static void appendAndLogi(StringBuilder builder, Object value, String suffix, String tag) {
        LogUtils.logi(tag, builder.append(value).append(suffix).toString());
    }

    public static void logAppended(StringBuilder builder, Object value, String suffix, String tag) {
        LogUtils.logi(tag, builder.append(value).append(suffix).toString());
    }

    public static void logMessage(StringBuilder builder, Object value, String suffix, String tag) {
        LogUtils.logi(tag, builder.append(value).append(suffix).toString());
    }

    public static void logWithSuffix(StringBuilder builder, Object value, String suffix, String tag) {
        LogUtils.logi(tag, builder.append(value).append(suffix).toString());
    }

    public static void printCacheLog(StringBuilder builder, Object value, String suffix, String tag) {
        LogUtils.logi(tag, builder.append(value).append(suffix).toString());
    }

    public static void appendAndLog(StringBuilder builder, Object value, String suffix, String tag, boolean saveLocal) {
        // saveLocal is passed on as LogUtils.logi's third argument; the variants down to
        // logWithFlag do the same.
        LogUtils.logi(tag, builder.append(value).append(suffix).toString(), saveLocal);
    }

    public static void appendAndLogWithFlag(StringBuilder builder, Object value, String suffix, String tag, boolean saveLocal) {
        LogUtils.logi(tag, builder.append(value).append(suffix).toString(), saveLocal);
    }

    public static void appendFull(StringBuilder builder, Object value, String suffix, String tag, boolean saveLocal) {
        LogUtils.logi(tag, builder.append(value).append(suffix).toString(), saveLocal);
    }

    public static void appendLog(StringBuilder builder, Object value, String suffix, String tag, boolean saveLocal) {
        LogUtils.logi(tag, builder.append(value).append(suffix).toString(), saveLocal);
    }

    public static void logFormatted(StringBuilder builder, Object value, String suffix, String tag, boolean saveLocal) {
        LogUtils.logi(tag, builder.append(value).append(suffix).toString(), saveLocal);
    }

    public static void logWithFlag(StringBuilder builder, Object value, String suffix, String tag, boolean saveLocal) {
        LogUtils.logi(tag, builder.append(value).append(suffix).toString(), saveLocal);
    }

    // ---- log: text, builder [, value], tag

    public static void appendAndLog(String text, StringBuilder builder, String tag) {
        // text goes after the builder's content, so builder "load " with text "done" logs "load
        // done"; the two-part log overload matches.
        LogUtils.logi(tag, builder.append(text).toString());
    }

    public static void log(String text, StringBuilder builder, String tag) {
        LogUtils.logi(tag, builder.append(text).toString());
    }

    public static void appendAndLog(String text, StringBuilder builder, Object value, String tag) {
        // Logs the builder, text and value at info level; the overloads after it use info as well,
        // apart from the ones noted.
        LogUtils.logi(tag, builder.append(text).append(value).toString());
    }

    public static void buildAndLog(String text, StringBuilder builder, Object value, String tag) {
        LogUtils.logi(tag, builder.append(text).append(value).toString());
    }

    public static void format(String text, StringBuilder builder, Object value, String tag) {
        LogUtils.logi(tag, builder.append(text).append(value).toString());
    }

    public static void formatResponse(String text, StringBuilder builder, Object value, String tag) {
        // Logs at verbose level through logv, unlike the methods around it.
        LogUtils.logv(tag, builder.append(text).append(value).toString());
    }

    public static void log(String text, StringBuilder builder, Object value, String tag) {
        LogUtils.logi(tag, builder.append(text).append(value).toString());
    }

    public static void logInstall(String text, StringBuilder builder, Object value, String tag) {
        LogUtils.logi(tag, builder.append(text).append(value).toString());
    }

    public static void logUrl(String text, StringBuilder builder, Object value, String tag) {
        LogUtils.logi(tag, builder.append(text).append(value).toString());
    }

    public static void logWithPrefix(String text, StringBuilder builder, Object value, String tag) {
        LogUtils.logi(tag, builder.append(text).append(value).toString());
    }

    public static void logError(String text, StringBuilder builder, Object value, String tag) {
        // Logs at error level through loge; logFail, logFailure and logRenderFail match.
        LogUtils.loge(tag, builder.append(text).append(value).toString());
    }

    public static void logFail(String text, StringBuilder builder, Object value, String tag) {
        LogUtils.loge(tag, builder.append(text).append(value).toString());
    }

    public static void logFailure(String text, StringBuilder builder, Object value, String tag) {
        LogUtils.loge(tag, builder.append(text).append(value).toString());
    }

    public static void logRenderFail(String text, StringBuilder builder, Object value, String tag) {
        LogUtils.loge(tag, builder.append(text).append(value).toString());
    }

    // ---- parameters: put value under key and hand back the key of the next one

    public static String buildParam(String value, JSONObject json, String key, String nextKey) {
        // Puts value under key and returns nextKey, so the result can feed the next put. For
        // example buildParam(v2, json, buildParam(v1, json, "a", "b"), "c") stores a=v1 and b=v2
        // and returns "c". format, putJsonParam and putParam with this signature match.
        putJson(json, key, value);
        return nextKey;
    }

    public static String format(String value, JSONObject json, String key, String nextKey) {
        putJson(json, key, value);
        return nextKey;
    }

    public static String putJsonParam(String value, JSONObject json, String key, String nextKey) {
        putJson(json, key, value);
        return nextKey;
    }

    public static String putParam(String value, JSONObject json, String key, String nextKey) {
        putJson(json, key, value);
        return nextKey;
    }

    public static String putAndDecode(String value, Map<String, ? super String> map, String key, String nextKey) {
        // Uses the same chaining on a map. Any exception from map.put propagates, unlike in the
        // JSON variants, which swallow JSONException. putAndNextKey matches.
        map.put(key, value);
        return nextKey;
    }

    public static String putAndNextKey(String value, Map<String, ? super String> map, String key, String nextKey) {
        map.put(key, value);
        return nextKey;
    }

    public static String addIntParam(int value, RequestBuilder request, String key, String nextKey) {
        // Uses the same chaining for an int request parameter through RequestBuilder.addParam;
        // formatParam matches.
        request.addParam(key, value);
        return nextKey;
    }

    public static String formatParam(int value, RequestBuilder request, String key, String nextKey) {
        request.addParam(key, value);
        return nextKey;
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting whether the write succeeded.
        preferences.edit().putLong(key, value).apply();
    }

    private static void putJson(JSONObject json, String key, Object value) {
        // A null value removes key instead of storing null, as org.json does. A JSONException, for
        // example on a null key with a non-null value, is printed and the object is left
        // unchanged.
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // ---- intents

    public static Class<?> resolveDestination(String name, Postcard postcard, Postcard target) {
        // Fills postcard with its route through LogisticsCenter.completion, then returns target's
        // destination; that is the resolved class only when the same postcard is passed for both.
        LogisticsCenter.completion(postcard);
        return target.getDestination();
    }

    public static Intent buildIntent(String value, JSONObject json, String key, Context context, Class<?> destination) {
        // The pair is added to the caller's json before the whole object becomes one string extra,
        // so the intent carries every field json already held.
        putJson(json, key, value);
        Intent intent = new Intent(context, destination);
        intent.putExtra(StringDecoder.decode(""), json.toString());
        return intent;
    }

    public static Intent createIntent(String value, JSONObject json, String key, Context context, Class<?> destination) {
        // Delegates unchanged to buildIntent.
        return buildIntent(value, json, key, context, destination);
    }

    public static Intent addExtra(String value, Intent intent, String key, int flags) {
        intent.putExtra(key, value);
        // setFlags replaces every flag already on the intent instead of adding to them; a flag set
        // earlier is lost unless it is part of flags.
        intent.setFlags(flags);
        return intent;
    }

    public static Intent putExtraWithFlags(String value, Intent intent, String key, int flags) {
        // Delegates unchanged to addExtra.
        return addExtra(value, intent, key, flags);
    }

    public static PendingIntent createPendingIntent(Context context, int requestCode, Intent intent, int flags,
                                                    Context hookContext, int hookRequestCode, Intent hookIntent, int hookFlags,
                                                    Context trackContext, int trackRequestCode, Intent trackIntent, int trackFlags) {
        // Runs in this order: a hook with its own argument set, then the PendingIntent built from
        // context, requestCode, intent and flags, then a second hook that gets the new
        // PendingIntent and a third argument set.
        PushAutoTrackHelper.hookIntentGetActivity(hookContext, hookRequestCode, hookIntent, hookFlags);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, trackContext, trackRequestCode, trackIntent, trackFlags);
        return pendingIntent;
    }

    public static PendingIntent getActivityPendingIntent(Context context, int requestCode, Intent intent, int flags,
                                                         Context hookContext, int hookRequestCode, Intent hookIntent, int hookFlags,
                                                         Context trackContext, int trackRequestCode, Intent trackIntent, int trackFlags) {
        // Delegates unchanged to createPendingIntent.
        return createPendingIntent(context, requestCode, intent, flags, hookContext, hookRequestCode, hookIntent, hookFlags,
                trackContext, trackRequestCode, trackIntent, trackFlags);
    }

    // ---- modular list clicks: the item under the click, handed to the adapter's callback

    public static Object getClickedItem(String name, Object owner, BaseQuickAdapter adapter, int position) {
        // Returns the adapter's item at position; getItem, getItemAt, itemAt and resolveItem
        // match.
        return adapter.getItem(position);
    }

    public static Object getItem(String name, Object owner, BaseQuickAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    public static Object getItemAt(String name, Object owner, BaseQuickAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    public static Object itemAt(String name, Object owner, BaseQuickAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    public static Object resolveItem(String name, Object owner, BaseQuickAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    public static void dispatchClick(Object item, int position, AdCallbackHolder callback) {
        // Passes item to the callback and discards its return value; dispatchItemClick,
        // handleClick and invokeCallback match.
        callback.invoke(item);
    }

    public static void dispatchItemClick(Object item, int position, AdCallbackHolder callback) {
        callback.invoke(item);
    }

    public static void handleClick(Object item, int position, AdCallbackHolder callback) {
        callback.invoke(item);
    }

    public static void invokeCallback(Object item, int position, AdCallbackHolder callback) {
        callback.invoke(item);
    }

    public static void notifyItemClick(Object item, int position, DownloadCallback callback) {
        // Hands the item off in the same way to a DownloadCallback, through its invoke.
        callback.invoke(item);
    }

    // ---- others

    public static float interpolate(float end, float value, float scale, float offset) {
        // Scales the distance from value to end and then shifts it: end 10, value 4, scale 0.5 and
        // offset 1 give 6 × 0.5 + 1 = 4.
        return (end - value) * scale + offset;
    }

    public static boolean isTempFile(String path) {
        // True when anything exists at path, file or directory. A relative path resolves against
        // the process's working directory, and a null path throws.
        return new File(path).exists();
    }
}
