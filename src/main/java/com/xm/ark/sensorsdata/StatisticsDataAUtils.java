/*
 * Static helpers for building analytics payloads: mapping the device manufacturer to a fixed
 * spelling, merging or copying JSONObject entries, and choosing one of two ints by a position
 * code. The only shared state is the manufacturer list, and every JSON helper catches and swallows
 * its own exceptions.
 */
package com.xm.ark.sensorsdata;

import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class StatisticsDataAUtils {

    /**
     * Spellings that getKnownManufacturer returns in place of the device value when they match
     * ignoring case; the list is a mutable ArrayList subclass filled once by its instance
     * initializer.
     */
    public static final List<String> knownManufacturers = new ArrayList<String>() {
        {
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
        }};
    /**
     * Trims Build.MANUFACTURER, or uses a decoded default when it is null. For example, " abc "
     * becomes "abc", and if the list holds "ABC" then "ABC" is returned; with no match the trimmed
     * value itself is returned.
     */
    public static String getKnownManufacturer(){
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode("");
        } else {
            manufacturer = manufacturer.trim();
        }
        try {
            if (!TextUtils.isEmpty(manufacturer)) {
                for (String str : knownManufacturers) {
                    if (str.equalsIgnoreCase(manufacturer)) {
                        return str;
                    }
                }
            }
        } catch (Exception e) {
        }
        return manufacturer;
    }

    /**
     * Copies every key of josn1 into json2, first removing the first json2 key that matches
     * ignoring case, so josn1's value and spelling win: {"Name":1} merged into {"name":2,"x":3}
     * leaves {"x":3,"Name":1}.
     */
    public static void mergeJsonIgnoreCase(JSONObject josn1, JSONObject json2) {
        try {
            Iterator<String> it1 = josn1.keys();
            while (it1.hasNext()) {
                String next1 = it1.next();

                Iterator<String> it2 = json2.keys();
                while (it2.hasNext()) {
                    String next2 = it2.next();
                    if (!TextUtils.isEmpty(next1) && next1.toLowerCase().equals(next2.toLowerCase())) {
                        json2.remove(next2);
                        break;
                    }
                }

                json2.put(next1, josn1.get(next1));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Overwrites or adds each source key in dst with exact-case names; a null source returns at
     * once.
     */
    public static void copyJson(JSONObject source, JSONObject dst) {
        if (source == null) {
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                dst.put(next, source.get(next));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Position 0 or 2 yields val2, anything else val1; with position 1, val1 5, val2 9 this
     * returns 5 while pickIfNotZeroOrTwo returns 9.
     */
    public static int pickIfZeroOrTwo(int position, int val1, int val2) {
        return position == 0 || position == 2 ? val2 : val1;
    }

    public static int pickIfNotZeroOrTwo(int position, int val1, int val2) {
        return position != 0 && position != 2 ? val2 : val1;
    }


}
