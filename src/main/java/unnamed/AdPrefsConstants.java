/*
 * Preference keys plus one helper that keeps a sign result in a multi-process shared-preferences
 * file. The helper rewrites the stored value, and records the current time under KEY_TIME, only
 * when the result differs from what is stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class AdPrefsConstants {

    public static final String PREFS_NAME = StringDecoder.decode("");

    public static final String KEY_SIGN_VALUE = StringDecoder.decode("");
    public static final String KEY_SIGN_ALT = StringDecoder.decode("");

    public static final String KEY_CONFIG = StringDecoder.decode("");
    public static final String KEY_PREFIX = StringDecoder.decode("");
    public static final String KEY_TAG = StringDecoder.decode("");

    public static final String KEY_TIME = StringDecoder.decode("");
    public static final String KEY_EXTRA = StringDecoder.decode("");
    public static final String KEY_TYPE = StringDecoder.decode("");
    public static final String KEY_SUFFIX = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    /**
     * A missing entry reads as "", so the first non-empty result always counts as a change. For
     * example, with "x" stored, passing "x" writes nothing and keeps the old timestamp, while
     * passing "y" stores "y" and the current millis.
     */
    public static void saveIfChanged(String signResult, Context context) {
        String keySignValue = KEY_SIGN_VALUE;

        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        String oldSignValue = sp.getString(keySignValue, "");
        if (!TextUtils.equals(signResult, oldSignValue)) {
            sp.edit().putString(keySignValue, signResult).apply();
            // The timestamp goes through a second preferences lookup after the value has been
            // applied, so it changes only together with a changed value.
            AdLogFormatter.putLong(context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS), KEY_TIME, System.currentTimeMillis());
        }
    }
}
