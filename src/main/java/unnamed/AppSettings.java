/*
 * Boolean flags kept in KeyValueStore behind one shared instance: checkFlag reads through
 * KeyValueStore.getBoolean and setFlag writes through its store's encode.
 */
package unnamed;

/**
 * 应用开关：用户与推送的一次性标记，存于 KeyValueStore
 */
public class AppSettings {
    public static final String userKey = StringDecoder.decode("");
    public static final String pushKey = StringDecoder.decode("");
    public static final AppSettings instance = new AppSettings();

    /**
     * True only once the user flag has been stored as true, because an unset key reads as false.
     */
    public static boolean isBound() {
        return instance.checkFlag(userKey, false);
    }

    /**
     * Both editor getters return this same object, so calls can be chained on it.
     */
    public AppSettings getEditor() {
        return this;
    }

    public AppSettings getPrefsEditor() {
        return this;
    }

    public boolean checkFlag(String key, boolean defaultValue) {
        return KeyValueStore.getBoolean(key, defaultValue);
    }

    public void setFlag(String key, boolean value) {
        KeyValueStore.store.encode(key, value);
    }
}
