/*
 * Static helpers for the weather pages. They map an AQI number to a level text, convert dp and sp
 * to pixels with the system display metrics, and read two push settings.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.app.NotificationManagerCompat;

/**
 * 空气质量文案、尺寸换算与天气推送开关
 */
public final class AirQualityFormatter {

    private AirQualityFormatter() {
    }

    /**
     * AQI 对应的空气质量等级
     */
    public static String formatAirQuality(int aqi) {
        // Bands are checked in rising order with inclusive upper bounds. 50 falls in the first
        // band and 51 in the second. Any negative value also takes the first band, and anything
        // above 300 reaches the last return.
        if (aqi <= 50) {
            return StringDecoder.decode("");
        } else if (aqi <= 100) {
            return StringDecoder.decode("");
        } else if (aqi <= 150) {
            return StringDecoder.decode("");
        } else if (aqi <= 200) {
            return StringDecoder.decode("");
        } else if (aqi <= 300) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28. The system metrics ignore any per-context density.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Same rounded result as dpToPx(int).
     */
    public static int intDimen(int dp) {
        return dpToPx(dp);
    }

    public static float spToPx(float sp) {
        return sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    /**
     * 系统是否允许本应用发通知
     */
    public static boolean isPushEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 正式环境使用较长的推送间隔，调试环境使用较短的
     */
    public static boolean useLongInterval() {
        // True exactly when NetworkGate.enabled is false.
        return !NetworkGate.enabled;
    }
}
