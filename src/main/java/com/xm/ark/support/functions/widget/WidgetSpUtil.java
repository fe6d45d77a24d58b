/*
 * Lazily created single holder of the one named SharePrefenceUtils store that keeps every widget
 * flag and day value used by the other classes.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import unnamed.StringDecoder;

public class WidgetSpUtil {

    public SharePrefenceUtils prefs;
    public static WidgetSpUtil instance;

    public WidgetSpUtil(Context context) {
        this.prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
    }

    /**
     * Only the context passed on the first call opens the store; contexts passed on later calls
     * are ignored.
     */
    public static WidgetSpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WidgetSpUtil(context);
        }
        return instance;
    }

    public boolean isGuideEnabled() {
        // Defaults to true when nothing has been stored yet.
        return prefs.getBoolean(StringDecoder.decode(""), true);
    }

}
