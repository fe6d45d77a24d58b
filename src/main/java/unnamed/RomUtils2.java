/*
 * Works out the device ROM type once and caches it in static fields. It runs shell commands that
 * read system properties in a fixed order and takes the first non-empty answer. If all are empty,
 * it falls back to Build.DISPLAY, then to the upper-cased Build.MANUFACTURER. isRom then compares
 * a caller's name with that cached tag.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * ROM 类型识别
 */
public class RomUtils2 {
    /**
     * Stays null until the first isRom call fills it, and is never reset, so the shell commands
     * run at most once per process unless another caller writes this field.
     */
    public static String cachedRomName;
    /**
     * Holds the raw value behind the cached tag: command output, Build.DISPLAY, or a decoded
     * string when the manufacturer fallback is used.
     */
    public static String romInfo;
    public static final String romTypeTag1 = StringDecoder.decode("");
    public static final String romTypeTag2 = StringDecoder.decode("");
    public static final String romTypeTag3 = StringDecoder.decode("");
    public static final String romTypeTag4 = StringDecoder.decode("");
    public static final String romTypeTag5 = StringDecoder.decode("");
    public static final String romTypeTag6 = StringDecoder.decode("");
    public static final String romPropKey1;
    public static final String romPropKey2;
    public static final String romPropKey3;
    public static final String romPropKey4;
    public static final String romPropKey5;

    static {
        StringDecoder.decode("");
        romPropKey1 = StringDecoder.decode("");
        romPropKey2 = StringDecoder.decode("");
        romPropKey3 = StringDecoder.decode("");
        romPropKey4 = StringDecoder.decode("");
        romPropKey5 = StringDecoder.decode("");
    }

    /**
     * Prefixes a decoded string to the command and runs it. It returns only the first line of
     * standard output, which is null when the output is empty.
     */
    public static String execShellCommand(String command) {
        String adCacheFile = null;
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode("") + command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            adCacheFile = reader.readLine();
            reader.close();
            reader = null;
        } catch (IOException ex) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // An IOException returns null, which isRom treats as empty, so detection moves on to
            // the next probe.
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return adCacheFile;
    }
    
    /**
     * 判断当前设备的 ROM 是否为指定类型，识别结果会被缓存
     */
    public static boolean isRom(String romName) {
        // Once cached, the result comes straight from the cache with no commands run.
        if (cachedRomName != null) {
            return cachedRomName.equals(romName);
        } else if (!TextUtils.isEmpty(romInfo = execShellCommand(romPropKey1))) {
            cachedRomName = romTypeTag1;
        } else if (!TextUtils.isEmpty(romInfo = execShellCommand(romPropKey2))) {
            cachedRomName = romTypeTag2;
        } else if (!TextUtils.isEmpty(romInfo = execShellCommand(romPropKey3))) {
            cachedRomName = romTypeTag4;
        } else if (!TextUtils.isEmpty(romInfo = execShellCommand(romPropKey5))) {
            cachedRomName = romTypeTag6;
        } else if (!TextUtils.isEmpty(romInfo = execShellCommand(romPropKey4))) {
            cachedRomName = romTypeTag5;
        } else {
            romInfo = Build.DISPLAY;
            // The match checks for tag3 anywhere in the upper-cased display string.
            if (romInfo.toUpperCase().contains(romTypeTag3)) {
                cachedRomName = romTypeTag3;
            } else {
                romInfo = StringDecoder.decode("");
                // An unmatched device caches its manufacturer in upper case, so "abc" becomes
                // "ABC", and only an upper-case romName can match.
                cachedRomName = Build.MANUFACTURER.toUpperCase();
            }
        }
        // The comparison is case-sensitive and exact.
        return cachedRomName.equals(romName);
    }
}
