/*
 * Logging helpers in which debug messages appear only while debugEnabled is true, and warnings
 * always print.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Log output of the download and speech components.
 */
public class Logger2 {
    public static boolean debugEnabled = false;

    public static void log(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void warn(Object who, String msg, Object... args) {
        // The tag is the caller's simple class name, or Logger2 when the caller is null.
        String tag = who == null ? Logger2.class.getSimpleName() : who.getClass().getSimpleName();
        Log.w(tag, String.format(Locale.ENGLISH, msg, args));
    }
}
