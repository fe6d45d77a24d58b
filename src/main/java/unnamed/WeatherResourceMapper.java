/*
 * Maps weather inputs to Android resource IDs, display text and view styling for the weather
 * screens. String inputs (weather type, temperature category, warning type and two-character
 * direction codes) go through a hash-code switch that picks a local index. A second switch then
 * turns that index into a drawable, a color or a decoded string. Integer air-quality values are
 * split into bands at 50, 100, 150 and 200. setAqiBackground and setWeatherIcon null-check their
 * view and delegate to the matching lookup, while getWeatherColorRes also reads a config flag and
 * the current night state; the class has no fields, so call order does not matter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.weather.R;

// Every lookup by name matches the hash code first and then confirms the match with equals.
public class WeatherResourceMapper {

    /**
     * Resolves a temperature category string to a solid circle drawable in two passes: the hash
     * switch sets typeIndex from 0 to 3, and the second switch returns the drawable for that
     * index. Null or empty input returns the same drawable as index 0. A string that matches none
     * of the four cases leaves typeIndex at -1 and returns 0, so callers get 0 rather than a
     * drawable ID for unknown text.
     */
    public static int getCicleDrawableByType(String temperature) {
        if (TextUtils.isEmpty(temperature)) {
            // TextUtils.isEmpty is true for both null and "", so null never reaches hashCode below
            // and gets the index-0 drawable instead.
            return R.drawable.cicle_solid_ff0690ff;
        }

        // -1 means no match; it stays when the hash hits no case, or when equals rejects a
        // different string that happens to share a listed hash.
        int typeIndex = -1;
        switch (temperature.hashCode()) {
            case 877369:
                if (temperature.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 1038352:
                if (temperature.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 1087797:
                if (temperature.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1293358:
                if (temperature.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            default:
                break;
        }

        // getGradientBackgroundRes uses the same four hash constants with the same index numbers,
        // so the two index tables stay aligned only if both methods are edited together.
        switch (typeIndex) {
            case 0:
                return R.drawable.cicle_solid_ff0690ff;
            case 1:
                return R.drawable.cicle_solid_ffffc800;
            case 2:
                return R.drawable.cicle_solid_ffff7b00;
            case 3:
                return R.drawable.cicle_solid_fffe360f;
            default:
                return 0;
        }
    }

    /**
     * Applies a typeface loaded from the app's assets to the given TextView, and does nothing when
     * either argument is null. Each call builds a new Typeface through Typeface.createFromAsset,
     * so nothing here keeps the font between calls.
     */
    public static void applyCustomFont(Context context, TextView txtTemp) {
        if (txtTemp != null && context != null) {
            Typeface font = Typeface.createFromAsset(context.getResources().getAssets(), StringDecoder.decode(""));
            txtTemp.setTypeface(font);
        }
    }

    /**
     * Picks a gradient background for an air-quality value using inclusive upper bounds of 50,
     * 100, 150 and 200. The checks run in ascending order, so the first bound the value does not
     * exceed wins. For example, 120 fails <= 50 and <= 100 and lands in the <= 150 band. Zero and
     * negative values fall into the first band, and anything above 200, with no upper limit, uses
     * the last.
     */
    public static int getAirQualityBackground(int airQuality) {
        int backgroundResId;

        if (airQuality <= 50) {
            backgroundResId = R.drawable.bg_air_ff89d674_ff48c852;
        } else if (airQuality <= 100) {
            backgroundResId = R.drawable.bg_air_ffffcb5a_ffffc836;
        } else if (airQuality <= 150) {
            backgroundResId = R.drawable.bg_air_ffffc546_ffffb823;
        } else if (airQuality <= 200) {
            backgroundResId = R.drawable.bg_air_ffff9b36_ffff8b14;
        } else {
            backgroundResId = R.drawable.bg_air_ffff8536_ffff652d;
        }
        return backgroundResId;
    }

    /**
     * Uses the same five bands as getAirQualityBackground, then isDay picks between an aqic icon
     * drawable and a rounded solid-color drawable within the band. For example, aqi 180 with isDay
     * false fails the first three checks, meets <= 200 and returns corners_8_solid_ff7b00. Values
     * at or below 0 share the first band with 1 to 50.
     */
    public static int getAqicIconRes(int aqi, boolean isDay) {
        int resId;
        if (aqi <= 50) {
            resId = isDay ? R.drawable.aqic_01 : R.drawable.corners_8_solid_51d698;
        } else if (aqi <= 100) {
            resId = isDay ? R.drawable.aqic_02 : R.drawable.corners_8_solid_f5d00e;
        } else if (aqi <= 150) {
            resId = isDay ? R.drawable.aqic_03 : R.drawable.corners_8_solid_ffae03;
        } else if (aqi <= 200) {
            resId = isDay ? R.drawable.aqic_04 : R.drawable.corners_8_solid_ff7b00;
        } else {
            resId = isDay ? R.drawable.aqic_05 : R.drawable.corners_8_solid_d23b08;
        }
        return resId;
    }

    /**
     * Returns a decoded string key for an air-quality value across six bands instead of the five
     * used by the drawable lookups. Values at or below 0 get their own key, so 0 and 1 give
     * different keys here, although both select the first band in getAirQualityBackground and
     * getAqicIconRes.
     */
    public static String getAirLevelKey(int airQuality) {
        String levelKey;
        if (airQuality <= 0) {
            levelKey = StringDecoder.decode("");
        } else if (airQuality <= 50) {
            levelKey = StringDecoder.decode("");
        } else if (airQuality <= 100) {
            levelKey = StringDecoder.decode("");
        } else if (airQuality <= 150) {
            levelKey = StringDecoder.decode("");
        } else if (airQuality <= 200) {
            levelKey = StringDecoder.decode("");
        } else {
            levelKey = StringDecoder.decode("");
        }
        return levelKey;
    }

    /**
     * Converts a four-character direction code to display text using only its first two
     * characters. windDir must be non-null because length() is called on it directly. Any length
     * other than 4, or a prefix that matches none of the sixteen cases, returns an empty string
     * rather than null.
     */
    public static String getWindDirectionText(String windDir) {
        if (windDir.length() == 4) {
            // substring(0, 2) takes the leading pair of characters; the trailing pair of the same
            // code is read separately by getTrailingCodeText.
            String dirPrefix = windDir.substring(0, 2);
            int dirIndex = -1;
            // Sixteen hash constants in two consecutive runs, 1537 to 1545 and 1567 to 1573, map
            // in ascending order to dirIndex 0 through 15.
            switch (dirPrefix.hashCode()) {
                case 1537:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 0;
                    }
                    break;
                case 1538:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 1;
                    }
                    break;
                case 1539:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 2;
                    }
                    break;
                case 1540:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 3;
                    }
                    break;
                case 1541:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 4;
                    }
                    break;
                case 1542:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 5;
                    }
                    break;
                case 1543:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 6;
                    }
                    break;
                case 1544:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 7;
                    }
                    break;
                case 1545:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 8;
                    }
                    break;
                case 1567:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 9;
                    }
                    break;
                case 1568:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 10;
                    }
                    break;
                case 1569:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 11;
                    }
                    break;
                case 1570:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 12;
                    }
                    break;
                case 1571:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 13;
                    }
                    break;
                case 1572:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 14;
                    }
                    break;
                case 1573:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        dirIndex = 15;
                    }
                    break;
                default:
                    break;
            }
            // Each index returns its own decoded string. The default break leaves both switches
            // and reaches the empty-string return below.
            switch (dirIndex) {
                case 0:
                    return StringDecoder.decode("");
                case 1:
                    return StringDecoder.decode("");
                case 2:
                    return StringDecoder.decode("");
                case 3:
                    return StringDecoder.decode("");
                case 4:
                    return StringDecoder.decode("");
                case 5:
                    return StringDecoder.decode("");
                case 6:
                    return StringDecoder.decode("");
                case 7:
                    return StringDecoder.decode("");
                case 8:
                    return StringDecoder.decode("");
                case 9:
                    return StringDecoder.decode("");
                case 10:
                    return StringDecoder.decode("");
                case 11:
                    return StringDecoder.decode("");
                case 12:
                    return StringDecoder.decode("");
                case 13:
                    return StringDecoder.decode("");
                case 14:
                    return StringDecoder.decode("");
                case 15:
                    return StringDecoder.decode("");
                default:
                    break;
            }
        }
        // Shared fallback for both a wrong-length code and an unmatched prefix.
        return "";
    }

    /**
     * Reads the last two characters of a four-character code and maps them to one of four decoded
     * strings. Unlike getWindDirectionText, this returns null rather than "" when the length is
     * not 4 or the suffix is unmatched, so callers must null-check the text. A null windDir throws
     * on length().
     */
    public static String getTrailingCodeText(String windDir) {
        if (windDir.length() == 4) {
            // With the length fixed at 4, substring(length - 2, length) equals substring(2, 4);
            // for "abcd" it yields "cd".
            String dirPrefix = windDir.substring(windDir.length() - 2, windDir.length());
            int codeIndex = -1;
            // These four hash constants are the same as the first four in getWindDirectionText and
            // map in the same order to indices 0 through 3.
            switch (dirPrefix.hashCode()) {
                case 1537:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        codeIndex = 0;
                    }
                    break;
                case 1538:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        codeIndex = 1;
                    }
                    break;
                case 1539:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        codeIndex = 2;
                    }
                    break;
                case 1540:
                    if (dirPrefix.equals(StringDecoder.decode(""))) {
                        codeIndex = 3;
                    }
                    break;
                default:
                    break;
            }
            // There is no default branch, so an index of -1 drops out of the switch to the null
            // return.
            switch (codeIndex) {
                case 0:
                    return StringDecoder.decode("");
                case 1:
                    return StringDecoder.decode("");
                case 2:
                    return StringDecoder.decode("");
                case 3:
                    return StringDecoder.decode("");
            }
            return null;
        }
        return null;
    }

    /**
     * Sets the view's background to the drawable chosen by getAqicIconRes, passing dayOrNight
     * through as its isDay argument. A null view makes the call a no-op.
     */
    public static void setAqiBackground(View view, int airQuality, boolean dayOrNight) {
        if (view == null) {
            return;
        }
        int resId = getAqicIconRes(airQuality, dayOrNight);
        view.setBackgroundResource(resId);
    }

    /**
     * Maps a weather type string to an icon drawable. Twenty hash cases assign indices 0 to 19,
     * and several indices share one icon: 5, 6, 7 and 12 return wic_foggy, 10 and 11 return
     * wic_rainy_heavy, 13 through 16 return wic_snow_day, and 17 and 18 return wic_sand. Null,
     * empty and unmatched input all return wic_na, so unlike the temperature and warning lookups
     * this method never returns 0.
     */
    public static int getWeatherIconRes(String weatherType) {
        if (TextUtils.isEmpty(weatherType)) {
            return R.drawable.wic_na;
        }

        // getWeatherColorRes lists the same twenty hash constants, but five of them carry
        // different index numbers there (69790 is 12 here and 8 there), so indices are local to
        // each method and cannot be passed between them.
        int typeIndex = -1;
        switch (weatherType.hashCode()) {
            case 69790:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 2110130:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 2537604:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2664456:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 305717133:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 306014525:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 306057004:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 675785344:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 899112444:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 914632608:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 914930000:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 914972479:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 1516967530:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1665536330:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 1665578809:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1821341542:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 1842989692:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 1843287084:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 1843329563:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 1990778084:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            default:
                break;
        }

        // Worked case: a string whose hash is 306014525 and that passes equals gets index 8 and
        // returns wic_rainy_light. In getWeatherColorRes the same hash constant gets index 9,
        // which falls in the rain group.
        switch (typeIndex) {
            case 0:
                return R.drawable.wic_sunny_day;

            case 1:
                return R.drawable.wic_sunny_night;

            case 2:
                return R.drawable.wic_cloudy_day;

            case 3:
                return R.drawable.wic_cloudy_night;

            case 4:
                return R.drawable.wic_overcast;

            case 5:
            case 6:
            case 7:
                return R.drawable.wic_foggy;

            case 8:
                return R.drawable.wic_rainy_light;

            case 9:
                return R.drawable.wic_rainy_moderate;

            case 10:
            case 11:
                return R.drawable.wic_rainy_heavy;

            case 12:
                return R.drawable.wic_foggy;

            case 13:
            case 14:
            case 15:
            case 16:
                return R.drawable.wic_snow_day;

            case 17:
            case 18:
                return R.drawable.wic_sand;
            case 19:
                return R.drawable.wic_wind;

            default:
                return R.drawable.wic_na;
        }
    }

    /**
     * Looks up the icon through getWeatherIconRes and sets it on the ImageView. A null ImageView
     * returns early, while a null or empty weatherType still sets wic_na.
     */
    public static void setWeatherIcon(ImageView imgIcon, String weatherType) {
        if (imgIcon == null) {
            return;
        }
        int resId = getWeatherIconRes(weatherType);
        imgIcon.setImageResource(resId);
    }

    /**
     * Has the same structure, hash constants and index numbers as getCicleDrawableByType but
     * returns rounded gradient drawables. Null or empty input returns the index-0 gradient, and
     * unmatched text returns 0.
     */
    public static int getGradientBackgroundRes(String temperature) {
        if (TextUtils.isEmpty(temperature)) {
            return R.drawable.corner_14_gradient_ff0690ff_ff0fa6ff;
        }

        int typeIndex = -1;
        switch (temperature.hashCode()) {
            case 877369:
                if (temperature.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 1038352:
                if (temperature.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 1087797:
                if (temperature.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1293358:
                if (temperature.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            default:
                break;
        }

        switch (typeIndex) {
            case 0:
                return R.drawable.corner_14_gradient_ff0690ff_ff0fa6ff;
            case 1:
                return R.drawable.corner_14_gradient_ffffdb1c_ffffc800;
            case 2:
                return R.drawable.corner_14_gradient_ffffb71d_fffe9c05;
            case 3:
                return R.drawable.corner_14_gradient_ffff5500_fffe3b0d;
            default:
                return 0;
        }
    }

    /**
     * Maps a warning type string to one of sixteen warning icons: index n returns the icon
     * numbered n + 1, so index 12 gives icon_warning_type_13. Null or empty input returns
     * icon_warning_type_02, the same as index 1, whereas unmatched text returns 0. The cases are
     * listed in ascending hash order, not index order, so read each case's index from its own
     * assignment.
     */
    public static int getWarningIconRes(String warningType) {
        if (TextUtils.isEmpty(warningType)) {
            return R.drawable.icon_warning_type_02;
        }
        int typeIndex = -1;
        switch (warningType.hashCode()) {
            case 38718:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 686921:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 705246:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 746167:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 746631:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            case 757212:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 775615:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 853684:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 853686:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 1220127:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 1228062:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 1257041:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 27473909:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 826651548:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 1136633401:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 1189204760:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            default:
                break;
        }
        switch (typeIndex) {
            case 0:
                return R.drawable.icon_warning_type_01;
            case 1:
                return R.drawable.icon_warning_type_02;
            case 2:
                return R.drawable.icon_warning_type_03;
            case 3:
                return R.drawable.icon_warning_type_04;
            case 4:
                return R.drawable.icon_warning_type_05;
            case 5:
                return R.drawable.icon_warning_type_06;
            case 6:
                return R.drawable.icon_warning_type_07;
            case 7:
                return R.drawable.icon_warning_type_08;
            case 8:
                return R.drawable.icon_warning_type_09;
            case 9:
                return R.drawable.icon_warning_type_10;
            case 10:
                return R.drawable.icon_warning_type_11;
            case 11:
                return R.drawable.icon_warning_type_12;
            case 12:
                return R.drawable.icon_warning_type_13;
            case 13:
                return R.drawable.icon_warning_type_14;
            case 14:
                return R.drawable.icon_warning_type_15;
            case 15:
                return R.drawable.icon_warning_type_16;
            default:
                return 0;
        }

    }

    /**
     * Chooses a background resource for a weather type. Depending on the branch, the result is
     * either a drawable ID or a color resource ID, so callers must accept both kinds. On the
     * dayOrNight path a drawable is usually returned, and when the config flag is also set most
     * groups switch to a review_ drawable. With dayOrNight false, indices 0 to 3 pick a fixed
     * color, while the other groups and the empty-input branch pick a night or day color from
     * StatsTracker.isNight().
     */
    public static int getWeatherColorRes(String imgType, boolean dayOrNight) {

        int colorId = 0;
        // The || short-circuits, so ConfigCache.isFlagEnabled() is called only when
        // cachedFlagValue is false.
        boolean filpFg = (ConfigCache.cachedFlagValue || ConfigCache.isFlagEnabled());
        // isNight is read on every call, even on paths that never use it, such as dayOrNight true
        // or indices 0 to 3.
        boolean isNight = StatsTracker.isNight();

        // Empty input uses the clear-weather resources: the review drawable when both the flag and
        // dayOrNight are set, the plain clear drawable when only dayOrNight is set, and otherwise
        // the clear night or day color chosen by isNight.
        if (TextUtils.isEmpty(imgType)) {
            if (filpFg && dayOrNight) {
                colorId = R.drawable.review_wwp_clear_day;
            } else {
                colorId = dayOrNight ? R.drawable.wwp_clear_day : isNight ? R.color.wwp_clear_night : R.color.wwp_clear_day;
            }
            return colorId;
        }

        // Numbers the types so that the fog, rain and snow cases sit in contiguous ranges (5 to 8,
        // 9 to 12 and 13 to 16), which lets the fall-through branches below group them.
        int typeIndex = -1;
        switch (imgType.hashCode()) {
            case 69790:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 2110130:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 2537604:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2664456:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 305717133:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 306014525:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 306057004:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 675785344:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 899112444:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 914632608:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 914930000:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 914972479:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 1516967530:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1665536330:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 1665578809:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1821341542:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 1842989692:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 1843287084:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 1843329563:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 1990778084:
                if (imgType.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            default:
                break;
        }

        // Each group tests filpFg && dayOrNight first, so the flag can only change the result when
        // dayOrNight is true; with dayOrNight false it has no effect.
        switch (typeIndex) {

            case 0:

                // Indices 0 and 1 ignore isNight when dayOrNight is false: index 0 always gives
                // the clear day color and index 1 the clear night color.
                if (filpFg && dayOrNight) {
                    colorId = R.drawable.review_wwp_clear_day;
                } else {
                    colorId = dayOrNight ? R.drawable.wwp_clear_day : R.color.wwp_clear_day;
                }
                break;
            case 1:

                if (filpFg && dayOrNight) {
                    colorId = R.drawable.review_wwp_clear_day;
                } else {
                    colorId = dayOrNight ? R.drawable.wwp_clear_day : R.color.wwp_clear_night;
                }
                break;
            case 2:

                if (filpFg && dayOrNight) {
                    colorId = R.drawable.review_wwp_partly_cloudy_day;
                } else {
                    colorId = dayOrNight ? R.drawable.wwp_partly_cloudy_day : R.color.wwp_cloudy_day;
                }
                break;
            case 3:

                if (filpFg && dayOrNight) {
                    colorId = R.drawable.review_wwp_partly_cloudy_day;
                } else {
                    colorId = dayOrNight ? R.drawable.wwp_partly_cloudy_day : R.color.wwp_cloudy_night;
                }
                break;
            // From index 4 on, a false dayOrNight chooses between a night and a day color with
            // isNight. For example, overcast with dayOrNight false and isNight true returns
            // R.color.wwp_overcast_night.
            case 4:

                if (filpFg && dayOrNight) {
                    colorId = R.drawable.review_wwp_cloudy_day;
                } else {
                    colorId = dayOrNight ? R.drawable.wwp_cloudy_day : isNight ? R.color.wwp_overcast_night : R.color.wwp_overcast_day;
                }
                break;
            case 5:
            case 6:
            case 7:
            case 8:

                if (filpFg && dayOrNight) {
                    colorId = R.drawable.review_wwp_foggy_day;
                } else {
                    colorId = dayOrNight ? R.drawable.wwp_foggy_day : isNight ? R.color.wwp_foggy_night : R.color.wwp_foggy_day;
                }
                break;
            case 9:
            case 10:
            case 11:
            case 12:

                if (filpFg && dayOrNight) {
                    colorId = R.drawable.review_wwp_rain_day;
                } else {
                    colorId = dayOrNight ? R.drawable.wwp_rain_day : isNight ? R.color.wwp_rain_night : R.color.wwp_rain_day;
                }
                break;
            case 13:
            case 14:
                if (filpFg && dayOrNight) {
                    colorId = R.drawable.review_wwp_snow_day;
                } else {
                    colorId = dayOrNight ? R.drawable.wwp_snow_day : isNight ? R.color.wwp_snow_night : R.color.wwp_snow_day;
                }
                break;
            // Heavy snow has its own drawables but shares the snow night and day colors with
            // indices 13 and 14.
            case 15:
            case 16:

                if (filpFg && dayOrNight) {
                    colorId = R.drawable.review_wwp_heavy_snow_day;
                } else {
                    colorId = dayOrNight ? R.drawable.wwp_heavy_snow_day : isNight ? R.color.wwp_snow_night : R.color.wwp_snow_day;
                }
                break;
            // Sand types reuse the cloudy day drawables on the dayOrNight path and get
            // sand-specific resources only as colors.
            case 17:
            case 18:

                if (filpFg && dayOrNight) {
                    colorId = R.drawable.review_wwp_cloudy_day;
                } else {
                    colorId = dayOrNight ? R.drawable.wwp_cloudy_day : isNight ? R.color.wwp_sand_night : R.color.wwp_sand_day;
                }
                break;
            case 19:

                if (filpFg && dayOrNight) {
                    colorId = R.color.wwp_wind_night;
                } else {
                    colorId = dayOrNight ? R.drawable.wwp_wind_day : isNight ? R.color.wwp_wind_night : R.color.wwp_wind_day;
                }
                break;
            // Unmatched types, including a string rejected by equals after a hash match, use
            // cloudy drawables on the dayOrNight path. Otherwise they return the clear night or
            // day color, the same choice as for empty input.
            default:

                if (filpFg && dayOrNight) {
                    colorId = R.drawable.review_wwp_cloudy_day;
                } else {
                    colorId = dayOrNight ? R.drawable.wwp_cloudy_day : isNight ? R.color.wwp_clear_night : R.color.wwp_clear_day;
                }
                break;
        }
        // colorId starts at 0, but every branch above assigns it, so this method does not return
        // 0.
        return colorId;
    }
}
