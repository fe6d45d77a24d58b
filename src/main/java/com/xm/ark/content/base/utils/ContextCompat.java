/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers one at a time.
 */
package com.xm.ark.content.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ContextCompat {

    private ContextCompat() {
    }

    /**
     * 取出 context 所属的 Activity，没有时返回 null
     */
    public static Activity getActivity(Context context) {
        // An Activity is itself a ContextWrapper, so it is caught before unwrapping; reaching a
        // base that is not a wrapper, or null, ends the loop and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
