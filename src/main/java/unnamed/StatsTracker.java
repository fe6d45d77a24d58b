/*
 * Static toolbox for the weather pages. Every event method ends in AnalyticsHelper.track with a
 * JSONObject of properties, which is empty when none are given. Page methods navigate through
 * ARouter, view intents or HandleDoLaunch2.launch. The rest are small converters for the status
 * bar, keyboard, dp sizes, urls, request headers, errors, generic types, forecasts, integer
 * progressions, UTF-8 checks and air quality. The date helpers all go through parseDate, so every
 * one of them turns a missing or unparsable date into empty text.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Statistics of the weather pages (events handed to {@link AnalyticsHelper}) and the small helpers
 * those pages share: dates, air quality, urls, pages, status bar and keyboard.
 */
public class StatsTracker {

    public static boolean started;
    public static boolean paused;
    public static boolean ready;

    // ---- events

    public static void track(String eventName) {
        // Every one-argument event method below forwards here, so each sends an empty property
        // object rather than null.
        AnalyticsHelper.track(eventName, new JSONObject());
    }

    public static void trackClick(String eventName) {
        track(eventName);
    }

    public static void trackShow(String eventName) {
        track(eventName);
    }

    public static void trackEvent(String eventName) {
        track(eventName);
    }

    public static void onEvent(String eventName) {
        track(eventName);
    }

    public static void report(String eventName) {
        track(eventName);
    }

    public static void trackEvent(String eventName, String key, String value) {
        AnalyticsHelper.track(eventName, AnalyticsHelper.properties(key, value));
    }

    public static void trackEvent(String eventName, Map<String, ?> properties) {
        AnalyticsHelper.track(eventName, toEventProperties(properties));
    }

    public static void logEvent(String eventName, Map<String, ?> properties) {
        AnalyticsHelper.track(eventName, toEventProperties(properties));
    }

    /**
     * Each map entry becomes one property. A pair JSONObject rejects, such as a null key or a NaN
     * or infinite Double, is printed and skipped while the other pairs are kept. A null value
     * removes its key, so that key is absent from the event. A null map throws.
     */
    public static JSONObject toEventProperties(Map<String, ?> properties) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, ?> entry : properties.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /** Nothing to record: the layout pass it stands in keeps its own state. */
    public static void track() {
    }

    /** Nothing to record: the layout pass it stands in keeps its own state. */
    public static void update() {
    }

    public static String getTrackingId() {
        // Reads AdSdkCore.oaid at call time, so callers get whatever value it holds then.
        return AdSdkCore.oaid;
    }

    // ---- pages

    public static void track(String path, Context context) {
        // Despite its name, this overload navigates: ARouter opens the page registered at path
        // using the given context.
        ARouter.getInstance().build(path).navigation(context);
    }

    public static void trackWithActivity(String path, Activity activity) {
        ARouter.getInstance().build(path).navigation(activity);
    }

    /**
     * Packs the three values under three fixed keys into a JSON string and hands it to
     * HandleDoLaunch2.launch. A JSONException is only printed, and the keys set before it are
     * kept.
     */
    public static void launch(String type, String entrance, String source, Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), type);
            json.put(StringDecoder.decode(""), entrance);
            json.put(StringDecoder.decode(""), source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.xm.ark.adcore.core.launch.HandleDoLaunch2.launch(context, json.toString());
    }

    public static void openLink(String url, Context context) {
        openUrl(url, context);
    }

    public static void openUrl(String url, Context context) {
        // An empty url or a null context does nothing.
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as the application; without it the start throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Any failure to start, such as no app handling the url, is printed and swallowed, so the
        // caller gets no signal.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Switches the running video wallpaper to the path when the app's wallpaper is already set. */
    public static boolean tryOpen(String path, int code, Object host) {
        // Returns false and changes nothing when host is not an Activity or WallpaperUtils reports
        // that the video wallpaper is off.
        if (!(host instanceof Activity) || !WallpaperUtils.isVideoWallpaperEnabled((Activity) host)) {
            return false;
        }
        WallpaperUtils.saveVideoSelection(path, false, (Activity) host, true);
        return true;
    }

    /** Sets the video wallpaper through the system wallpaper page. */
    public static void openFallback(String path, Activity activity, int requestCode) {
        WallpaperUtils.applyVideoWallpaper(path, false, activity, requestCode, null);
    }

    public static String getActivityName(Context context) {
        // getLaunchIntentForPackage is null when the package has no launcher activity. The method
        // then returns null, as it also does for an intent without a component.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return null;
        }
        ComponentName component = intent.getComponent();
        return component == null ? null : component.getClassName();
    }

    public static <T extends ViewModel> T getViewModel(ViewModelStoreOwner owner, Class<T> modelClass) {
        // ViewModelProvider returns the instance already stored for this owner and class, and
        // creates one with the default factory only the first time.
        return new ViewModelProvider(owner).get(modelClass);
    }

    // ---- status bar, keyboard, sizes

    public static void onActivityCreate(Activity activity, boolean darkIcons) {
        setup(activity, darkIcons);
    }

    /** Draws the page under a transparent status bar, with dark or light status bar icons. */
    public static void setup(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required
        // for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw behind the status bar with stable
        // insets, so the page must add its own top padding.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            // LIGHT_STATUS_BAR turns the icons dark for light backgrounds; it takes effect from
            // API 23.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // setSystemUiVisibility replaces all the flags at once, so any flags set earlier on the
        // decor view are cleared.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // view supplies the window token; a null view or a missing service makes the call do
        // nothing.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void trackRecyclerScroll(Context context, View view) {
        // Only hides the keyboard; no scroll event is recorded.
        hideSoftInput(context, view);
    }

    public static int dpToPx(int dp) {
        // Rounds half away from zero. At density 2.75, dp 3 gives 8.25 + 0.5 = 8.75, truncated to
        // 8, and dp -3 gives -8.75, truncated to -8. The system display metrics are used, not the
        // activity's, so any density override at app level is ignored.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + (dp < 0 ? -0.5f : 0.5f));
    }

    // ---- switches and state

    public static boolean isDebugMode() {
        return NetworkGate.enabled;
    }

    public static boolean isEnabled() {
        return NetworkGate.isNetworkAllowed();
    }

    public static boolean isNotificationEnabled(Context context) {
        // True when the user allows notifications for the app as a whole; per-channel settings are
        // not checked.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isFunctionOpen(Context context) {
        return isNotificationEnabled(context);
    }

    public static boolean isNight() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Night runs from 18:00 to 05:59 on the device clock and time zone, so hour 6 is day and
        // hour 18 is night.
        return hour >= 18 || hour < 6;
    }

    public static String getProperty(String key, String defaultValue) {
        try {
            // android.os.SystemProperties is a hidden class reached by reflection. Any failure,
            // including a missing class or method, returns defaultValue.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class, String.class).invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    // ---- urls and request data

    public static String buildUrl(String path) {
        return ApiUrls.getUrl(path);
    }

    public static String getRequestUrl(String path) {
        return ApiUrls.getUrl(path);
    }

    public static String encode(String path) {
        // Despite its name, encode does no encoding: buildUrl, getRequestUrl and encode all return
        // ApiUrls.getUrl(path).
        return ApiUrls.getUrl(path);
    }

    public static JSONObject buildHeaders(Context context) {
        // Four header values go under fixed keys. A JSONException is printed, and the headers put
        // before it are still returned.
        JSONObject headers = new JSONObject();
        try {
            headers.put(StringDecoder.decode(""), context.getPackageName());
            headers.put(StringDecoder.decode(""), AppHelper.params.prdId);
            headers.put(StringDecoder.decode(""), AppHelper.params.channel);
            headers.put(StringDecoder.decode(""), AppHelper.params.versionName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headers;
    }

    public static Pair<String, String> parseError(VolleyError error) {
        // The code is the HTTP status when a network response exists, else a fixed text. The
        // message falls back to a fixed text when the error or its message is null.
        String code = error != null && error.networkResponse != null
                ? String.valueOf(error.networkResponse.statusCode) : StringDecoder.decode("");
        String message = error != null && error.getMessage() != null ? error.getMessage() : StringDecoder.decode("");
        return new Pair<>(code, message);
    }

    /** The class of a type argument of the object's generic interface, found by walking the offsets. */
    public static Class<?> getGenericClass(Object object, int interfaceIndex, List<Offset> offsets) {
        // interfaceIndex picks one of the interfaces the object's class declares directly. An
        // index past them throws ArrayIndexOutOfBoundsException.
        Type type = object.getClass().getGenericInterfaces()[interfaceIndex];
        for (Offset offset : offsets) {
            if (!(type instanceof ParameterizedType)) {
                break;
            }
            // Each offset steps into one type argument chosen by its offsetY. Example: for
            // Callback<List<String>> with offsets [0, 0], the walk gives List<String> and then
            // String. The walk stops early at a type that is not parameterized.
            type = ((ParameterizedType) type).getActualTypeArguments()[offset.offsetY];
        }
        if (type instanceof ParameterizedType) {
            // A parameterized type left at the end gives its raw class, for example List for
            // List<String>. A type variable or wildcard gives Object.class.
            type = ((ParameterizedType) type).getRawType();
        }
        return type instanceof Class ? (Class<?>) type : Object.class;
    }

    public static ArrayList<Forecast15DayBean> parseForecasts(String json) {
        // The anonymous TypeToken keeps the element type, so Gson builds Forecast15DayBean objects
        // rather than maps. Gson returns null for null or empty json, and that null becomes an
        // empty list. Malformed json throws JsonSyntaxException.
        ArrayList<Forecast15DayBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<Forecast15DayBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** The forecasts of the given days out of a cached 15-day forecast. */
    public static List<Forecast15DayBean> parseList(String json, List<Integer> days) {
        List<Forecast15DayBean> all = parseForecasts(json);
        List<Forecast15DayBean> picked = new ArrayList<>();
        for (Integer day : days) {
            // Days are indexes into the parsed list. Nulls and out-of-range indexes are skipped,
            // and duplicates repeat. Example: days [0, 20, 2] on 15 entries pick entries 0 and 2.
            if (day != null && day >= 0 && day < all.size()) {
                picked.add(all.get(day));
            }
        }
        return picked;
    }

    public static <T> List<T> toMutableList(T[] array) {
        // Arrays.asList is a fixed-size view of the array, so it is copied into an ArrayList that
        // can grow.
        return new ArrayList<>(Arrays.asList(array));
    }

    /** Last element of the progression from start to end with the step (as a Kotlin for loop computes it). */
    public static int progressionLastElement(int start, int end, int step) {
        // Gives the last value reached from start in steps of step without passing end; a start
        // already at or past end returns end. Example: start 1, end 10, step 3:
        // differenceModulo(10, 1, 3) is (1 - 1) mod 3 = 0, giving 10. With end 9 it is (0 - 1) mod
        // 3 = 2, giving 7 (1, 4, 7).
        if (step > 0) {
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        if (step < 0) {
            // Negative steps mirror the positive case. Example: start 10, end 1, step -4:
            // differenceModulo(10, 1, 4) is (2 - 1) mod 4 = 1, giving 2 (10, 6, 2).
            return start <= end ? end : end + differenceModulo(start, end, -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    private static int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    private static int mod(int a, int b) {
        // Java's % keeps the dividend's sign, so -1 % 3 is -1. Adding b moves the result into
        // 0..b-1, here 2.
        int mod = a % b;
        return mod >= 0 ? mod : mod + b;
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // Iterables that are not collections are not walked; the caller's default is returned as
        // the size estimate.
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static boolean isValidUtf8(byte[] bytes, int offset, int length) {
        try {
            // A fresh CharsetDecoder reports malformed or unmappable input by throwing. String's
            // constructor, by contrast, would silently replace bad bytes.
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, offset, length));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }

    public static <T> T lazy(Function0<? extends T> initializer) {
        // Not lazy: the initializer runs at once on every call, and its result is returned.
        return initializer.invoke();
    }

    // ---- text

    public static String buildCityKey(CityInfo city) {
        String district = city.getDistrict_cn();
        // Prefers the district name; an empty or null district falls back to the city name.
        return TextUtils.isEmpty(district) ? city.getName__cn() : district;
    }

    public static String ellipsize(String text, int maxLength, String ellipsis) {
        // maxLength counts UTF-16 chars and excludes the ellipsis, so the result can be longer
        // than maxLength. Example: "abcdef" with 4 and "..." gives "abcd...". A negative maxLength
        // makes substring throw.
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + ellipsis;
    }

    public static String aqiDescription(int aqi) {
        // All five aqi text methods make this same call, so their results are identical.
        return WeatherResourceMapper.getAirLevelKey(aqi);
    }

    public static String formatAqi(int aqi) {
        return WeatherResourceMapper.getAirLevelKey(aqi);
    }

    public static String getAqiDesc(int aqi) {
        return WeatherResourceMapper.getAirLevelKey(aqi);
    }

    public static String getAqiLevelText(int aqi) {
        return WeatherResourceMapper.getAirLevelKey(aqi);
    }

    public static String getAqiText(int aqi) {
        return WeatherResourceMapper.getAirLevelKey(aqi);
    }

    /** The colour of the air quality level (the colours of the aqi backgrounds). */
    public static int getAqiColor(int aqi) {
        // Bands close at 50, 100, 150 and 200, inclusive. Aqi 100 takes the second colour and 101
        // the third. Values above 200 get the last colour, and zero or negative values the first.
        if (aqi <= 50) {
            return 0xFF51D698;
        } else if (aqi <= 100) {
            return 0xFFF5D00E;
        } else if (aqi <= 150) {
            return 0xFFFFAE03;
        } else if (aqi <= 200) {
            return 0xFFFF7B00;
        }
        return 0xFFD23B08;
    }

    // ---- dates of the forecasts

    public static String formatDate(String date) {
        // The five formatting methods differ only in the output pattern. Each parses through
        // parseDate first, so null, empty or unparsable input gives empty text.
        return reformat(date, StringDecoder.decode(""));
    }

    public static String getDateText(String date) {
        return reformat(date, StringDecoder.decode(""));
    }

    public static String formatTabLabel(String date) {
        return reformat(date, StringDecoder.decode(""));
    }

    public static String formatTime(String date) {
        return reformat(date, StringDecoder.decode(""));
    }

    public static String formatHour(String date) {
        return reformat(date, StringDecoder.decode(""));
    }

    public static String formatWeek(String date) {
        return weekText(date);
    }

    public static String getWeekText(String date) {
        return weekText(date);
    }

    private static Date parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            // A new SimpleDateFormat is made per call because instances are not thread-safe. parse
            // reads a leading match and ignores any trailing text.
            return new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault()).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    private static String reformat(String date, String pattern) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return "";
        }
        try {
            // A pattern the formatter rejects throws IllegalArgumentException, which is caught
            // here and turned into empty text.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
        } catch (Exception e) {
            return "";
        }
    }

    /** Yesterday, today, tomorrow, or the day of the week. */
    private static String weekText(String date) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        day.setTime(parsed);
        // Both days are cut to midnight before subtracting, and rounding absorbs a 23- or 25-hour
        // day at a daylight-saving change. Example: a date two days ahead gives 172800000 ms, so
        // diff is 2 and the code falls through to the weekday.
        long diff = Math.round((startOfDay(day) - startOfDay(Calendar.getInstance())) / 86400000.0);
        if (diff == -1) {
            return StringDecoder.decode("");
        } else if (diff == 0) {
            return StringDecoder.decode("");
        } else if (diff == 1) {
            return StringDecoder.decode("");
        }
        String[] weekDays = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index 0 of the array is Sunday.
        return weekDays[day.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static long startOfDay(Calendar calendar) {
        // Works on a clone, so the caller's calendar keeps its time of day.
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }
}
