/*
 * Sends SDK log messages to two places: Logcat at info level while AdSdkCore reports debug mode,
 * and a local log file under logTag when scene parameters exist and allow file writes.
 */
package unnamed;

import android.util.Log;

import com.xm.ark.base.utils.log.LogUtils;

public class AdLogger {
    public static final String logTag = StringDecoder.decode("");

    public static AlarmTaskScheduler sceneParams;

    public static void log(String s) {
        if (AdSdkCore.isDebugMode()) {
            Log.i(StringDecoder.decode(""), s);
        }

        // If sceneAdParams is still null, the file write is skipped instead of failing on a null
        // reference.
        if (AdSdkCore.sceneAdParams != null && AdSdkCore.sceneAdParams.isCanWriteLogFile()) {
            LogUtils.saveLocal(logTag).writeContent(s);
        }
    }

    public static void log(String tag, String s) {
        if (AdSdkCore.isDebugMode()) {
            Log.i(tag, s);
        }

        if (AdSdkCore.sceneAdParams != null && AdSdkCore.sceneAdParams.isCanWriteLogFile()) {
            LogUtils.saveLocal(logTag).writeContent(s);
        }
    }
}
