/*
 * Stores small app settings and cached objects in Android SharedPreferences, spread across three
 * preference files whose names, like the keys, are taken from StringDecoder when the class is
 * initialised. Every accessor is static and reopens its file in private mode through the given
 * Context on each call, so the class keeps no state beyond its name constants. Scalars are stored
 * directly, while the location, city and push-switch objects are turned into JSON strings with
 * fastjson and parsed back. Writes use apply, which returns before the disk write, except for the
 * first boolean setting, which uses commit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.weather.model.bean.PushSwitchBean;
import com.xm.ark.support.functions.widget.Logger;

public class SharedPrefsStore {
    /**
     * Name of the preferences file that holds the user string, the string setting, and the int,
     * long-A and boolean settings.
     */
    public static final String userPrefsFile = StringDecoder.decode("");
    /**
     * Name of the file read only by getStringFromOtherPrefs, where the caller picks the key.
     */
    public static final String otherPrefsFile = StringDecoder.decode("");
    public static final String reservedKey01 = StringDecoder.decode("");
    public static final String userStringKey = StringDecoder.decode("");
    public static final String stringSettingKey = StringDecoder.decode("");
    public static final String booleanSettingKeyB = StringDecoder.decode("");
    /**
     * Has no initialiser here and is assigned in the static block below; as a static final it must
     * be assigned there exactly once before any accessor can run.
     */
    public static final String appPrefsFile;
    public static final String reservedKey02;
    public static final String reservedKey03;
    public static final String reservedKey04;
    public static final String reservedKey05;
    public static final String reservedKey06;
    public static final String flagKey;
    public static final String reservedKey07;
    public static final String reservedKey08;
    /**
     * Holds a wall-clock time in milliseconds, written either as the current time or as a value
     * the caller passes in.
     */
    public static final String lastUpdateTimeKey;
    public static final String reservedKey09;
    public static final String reservedKey10;
    public static final String reservedKey11;
    public static final String reservedKey12;
    public static final String longSettingKeyB;
    public static final String reservedKey13;
    public static final String reservedKey14;
    public static final String appStringKeyA;
    public static final String reservedKey15;
    public static final String reservedKey16;
    public static final String reservedKey17;
    public static final String reservedKey18;
    public static final String reservedKey19;
    public static final String reservedKey20;
    public static final String reservedKey21;
    public static final String appStringKeyB;
    public static final String reservedKey22;
    /**
     * Holds a LocationModel as JSON; when the key is absent there is no saved location, because
     * saving null removes it.
     */
    public static final String locationKey;
    public static final String reservedKey23;
    public static final String pushSwitchKey;
    public static final String reservedKey24;
    /**
     * Written into the user file rather than the app file, and only through a synchronous commit.
     */
    public static final String booleanSettingKeyA;
    public static final String cityKey;
    public static final String reservedKey25;
    public static final String longSettingKeyA;
    public static final String intSettingKeyC;
    public static final String intSettingKeyB;
    public static final String intSettingKeyA;
    /** 福利入口：图标地址与点开后的地址（服务端下发） */
    public static final String KEY_WELFARE_URL = StringDecoder.decode("");
    public static final String KEY_WELFARE_RESET_URL = StringDecoder.decode("");
    /** 插屏广告上次展示的时间 */
    public static final String KEY_LAST_SHOW_TIME = StringDecoder.decode("");
    /** 明天天气（JSON） */
    public static final String tomorrowWeatherKey = StringDecoder.decode("");
    /** 定位信息是否已上报 */
    public static final String locationFlagKey = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        appPrefsFile = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        reservedKey02 = StringDecoder.decode("");
        StringDecoder.decode("");
        reservedKey03 = StringDecoder.decode("");
        reservedKey04 = StringDecoder.decode("");
        StringDecoder.decode("");
        reservedKey05 = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        reservedKey06 = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        flagKey = StringDecoder.decode("");
        reservedKey07 = StringDecoder.decode("");
        StringDecoder.decode("");
        reservedKey08 = StringDecoder.decode("");
        StringDecoder.decode("");
        lastUpdateTimeKey = StringDecoder.decode("");
        reservedKey09 = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        reservedKey10 = StringDecoder.decode("");
        reservedKey11 = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        reservedKey12 = StringDecoder.decode("");
        longSettingKeyB = StringDecoder.decode("");
        StringDecoder.decode("");
        reservedKey13 = StringDecoder.decode("");
        reservedKey14 = StringDecoder.decode("");
        StringDecoder.decode("");
        appStringKeyA = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        reservedKey15 = StringDecoder.decode("");
        StringDecoder.decode("");
        reservedKey16 = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        reservedKey17 = StringDecoder.decode("");
        StringDecoder.decode("");
        reservedKey18 = StringDecoder.decode("");
        reservedKey19 = StringDecoder.decode("");
        reservedKey20 = StringDecoder.decode("");
        reservedKey21 = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        appStringKeyB = StringDecoder.decode("");
        reservedKey22 = StringDecoder.decode("");
        locationKey = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        reservedKey23 = StringDecoder.decode("");
        pushSwitchKey = StringDecoder.decode("");
        reservedKey24 = StringDecoder.decode("");
        booleanSettingKeyA = StringDecoder.decode("");
        cityKey = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        reservedKey25 = StringDecoder.decode("");
        longSettingKeyA = StringDecoder.decode("");
        intSettingKeyC = StringDecoder.decode("");
        intSettingKeyB = StringDecoder.decode("");
        intSettingKeyA = StringDecoder.decode("");
    }

    /**
     * Returns the empty string, not null, when nothing is stored, so callers can test with isEmpty
     * without a null check.
     */
    public static String getUserString(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(userPrefsFile, Context.MODE_PRIVATE);
        return prefs.getString(userStringKey, "");
    }

    /**
     * Android's editor treats a null value as a removal, after which getUserString again returns
     * the empty string.
     */
    public static void setUserString(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences(userPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putString(userStringKey, value).apply();
    }

    /**
     * Reads key A from the app file; it pairs with saveAppStringA, not with saveAppStringB, which
     * writes a different key.
     */
    public static String getAppString(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
        return prefs.getString(appStringKeyA, "");
    }

    public static void saveAppStringA(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putString(appStringKeyA, value).apply();
    }

    /**
     * Uses a different key from saveAppStringA in the same file, so the two values never overwrite
     * each other.
     */
    public static void saveAppStringB(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putString(appStringKeyB, value).apply();
    }

    /**
     * The caller supplies the key; a missing key, or a file that was never written, gives the
     * empty string.
     */
    public static String getStringFromOtherPrefs(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(otherPrefsFile, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    /**
     * Shares the user file with getUserString but uses its own key, so the two values are
     * independent.
     */
    public static String getStringSetting(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(userPrefsFile, Context.MODE_PRIVATE);
        return prefs.getString(stringSettingKey, "");
    }

    public static void saveStringSetting(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences(userPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putString(stringSettingKey, value).apply();
    }

    /**
     * Stamps System.currentTimeMillis; setLastUpdateTime writes the same key with a value the
     * caller chooses, so whichever call runs later wins.
     */
    public static void updateLastUpdateTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putLong(lastUpdateTimeKey, System.currentTimeMillis()).apply();
    }

    /**
     * Returns 0 when the key was never written, so now minus this value equals the full time since
     * the epoch, which is longer than any practical interval. The primitive long is boxed into
     * Long.
     */
    public static Long getLastUpdateTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
        return prefs.getLong(lastUpdateTimeKey, 0);
    }

    public static void setLastUpdateTime(Context context, long timestamp) {
        SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putLong(lastUpdateTimeKey, timestamp).apply();
    }

    /**
     * The default is null here, so an absent value is logged as null; both a missing key and an
     * empty string return null without parsing. Stored text that fastjson cannot parse raises its
     * parse exception to the caller.
     */
    public static LocationModel getLocation(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
        String value = prefs.getString(locationKey, null);
        // Logs the raw stored JSON string on every read.
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + value);
        return TextUtils.isEmpty(value) ? null : JSON.parseObject(value, LocationModel.class);
    }

    /**
     * A null location removes the key instead of storing JSON null, so getLocation returns null in
     * both cases.
     */
    public static void saveLocation(Context context, LocationModel location) {
        if (location != null) {
            SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
            prefs.edit().putString(locationKey, JSON.toJSONString(location)).apply();
        } else {
            SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
            prefs.edit().remove(locationKey).apply();
        }
    }

    /**
     * A missing or empty value gives null; otherwise fastjson builds a new CityInfo on each call,
     * so every caller gets its own object.
     */
    public static CityInfo getCity(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
        String value = prefs.getString(cityKey, "");
        return TextUtils.isEmpty(value) ? null : JSON.parseObject(value, CityInfo.class);
    }

    /**
     * Serialises the object as given with fastjson and replaces any earlier value under the city
     * key.
     */
    public static void saveCity(Context context, CityInfo city) {
        SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putString(cityKey, JSON.toJSONString(city)).apply();
    }

    /**
     * When nothing is stored, returns a newly constructed PushSwitchBean with its default fields,
     * so a caller on first run gets defaults instead of null.
     */
    public static PushSwitchBean getPushSwitch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
        String value = prefs.getString(pushSwitchKey, "");
        return TextUtils.isEmpty(value) ? new PushSwitchBean() : JSON.parseObject(value, PushSwitchBean.class);
    }

    /**
     * Overwrites the whole serialised bean, so a caller changing one switch must read, modify and
     * save the full bean to keep the other fields.
     */
    public static void savePushSwitch(Context context, PushSwitchBean pushSwitch) {
        SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putString(pushSwitchKey, JSON.toJSONString(pushSwitch)).apply();
    }

    /**
     * Stored in the user file, whereas saveLongSettingB writes its key to the app file.
     */
    public static void saveLongSettingA(Context context, long value) {
        SharedPreferences prefs = context.getSharedPreferences(userPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putLong(longSettingKeyA, value).apply();
    }

    /**
     * Each of the three int setters writes its own key in the user file with an asynchronous
     * apply.
     */
    public static void saveIntSettingC(Context context, int value) {
        SharedPreferences prefs = context.getSharedPreferences(userPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putInt(intSettingKeyC, value).apply();
    }

    public static void saveIntSettingB(Context context, int value) {
        SharedPreferences prefs = context.getSharedPreferences(userPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putInt(intSettingKeyB, value).apply();
    }

    public static void saveLongSettingB(Context context, long value) {
        SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putLong(longSettingKeyB, value).apply();
    }

    public static void saveIntSettingA(Context context, int value) {
        SharedPreferences prefs = context.getSharedPreferences(userPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putInt(intSettingKeyA, value).apply();
    }

    /**
     * Uses commit, which writes to disk before it returns and blocks the calling thread, unlike
     * the setters around it. The Boolean is unboxed for putBoolean, so a null argument throws
     * NullPointerException.
     */
    public static void saveBooleanSettingA(Context context, Boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(userPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(booleanSettingKeyA, value).commit();
    }

    /**
     * A null argument also throws NullPointerException when it is unboxed.
     */
    public static void saveBooleanSettingB(Context context, Boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(userPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(booleanSettingKeyB, value).apply();
    }

    /**
     * Returns false when the key was never written; the primitive result is boxed into Boolean.
     */
    public static Boolean getBooleanSettingB(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(userPrefsFile, Context.MODE_PRIVATE);
        return prefs.getBoolean(booleanSettingKeyB, false);
    }

    /**
     * Returns false until saveFlag has stored a value in the app file.
     */
    public static boolean isFlagSet(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
        return prefs.getBoolean(flagKey, false);
    }

    /**
     * Although apply writes to disk in the background, it updates the in-memory map at once, so
     * isFlagSet called straight afterwards in the same process sees the new value.
     */
    public static void saveFlag(Context context, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(appPrefsFile, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(flagKey, value).apply();
    }
}
