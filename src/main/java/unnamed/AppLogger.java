/*
 * Thin wrapper that writes a message through Android's Log.d.
 */
package unnamed;

import android.util.Log;

public class AppLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
