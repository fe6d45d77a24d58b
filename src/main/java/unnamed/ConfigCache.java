/*
 * Static cache in front of KeyValueStore for a boolean under flagKey, a string under textKeyTwo
 * and an uncached boolean under textKey; getters read the store lazily into static fields, and
 * setters update the field, where one exists, then write through to the store.
 */
package unnamed;

import android.text.TextUtils;

public class ConfigCache {

    public static final String textKey = StringDecoder.decode("");
    public static String textKeyTwo = StringDecoder.decode("");
    public static boolean textCacheValid = true;
    public static boolean cachedFlagValue = false;
    public static boolean flagValid = true;
    public static String cachedText;
    public static String flagKey = StringDecoder.decode("");
    public static String flagKeyTwo = StringDecoder.decode("");
    public static boolean pendingFlag;
    public static boolean pendingText;

    public static boolean isFlagEnabled() {
        // Only a cached true short-circuits; while the cached value is false, each call reads
        // flagKey from the store again.
        if (cachedFlagValue) {
            return cachedFlagValue;
        }
        boolean valid =
                KeyValueStore.getBoolean(flagKey, false);
        cachedFlagValue = valid;
        return valid;
    }

    public static String getCachedText() {
        if (!TextUtils.isEmpty(cachedText)) {
            return cachedText;
        }
        // the stored value is read only once
        if (textCacheValid) {
            String text = KeyValueStore.getString(textKeyTwo, "");
            cachedText = text;
            // After this, an empty stored string stays cached, and later calls return it without
            // reading the store again.
            textCacheValid = false;
        }
        return cachedText;
    }

    public static boolean isKeyEnabled() {
        boolean valid =
        KeyValueStore.getBoolean(textKey, false);
        return valid;
    }

    public static void setFlagStored(boolean flag) {
        // textKey has no cached copy, so isKeyEnabled sees this write on its next read.
        KeyValueStore.store.encode(textKey, flag);
    }

    public static void setTextStored(String text) {
        cachedText = text;
        KeyValueStore.store.encode(textKeyTwo, text);
    }

    public static void setFlagValue(boolean value) {
        cachedFlagValue = value;
        KeyValueStore.store.encode(flagKey, value);
    }
}
