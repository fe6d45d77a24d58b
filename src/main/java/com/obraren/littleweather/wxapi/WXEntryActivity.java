/*
 * Provides the WeChat callback screen on top of the Umeng social callback activity and adds one
 * step before normal creation. On Android 8.0 (API 26) only, it reads a styled attribute array
 * found by reflection and passes it to a static ActivityInfo method, also found by reflection. If
 * that method returns true, it sets the activity's own ActivityInfo orientation to unspecified
 * before the superclass onCreate runs.
 */
package com.obraren.littleweather.wxapi;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 26, resets the screen orientation through reflection when the reflective check returns true
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // bFixed stays false if any lookup or the invoke throws, so the orientation write
            // below is skipped whenever the check fails.
            boolean bFixed = false;
            try {
                final int[] attrs = (int[]) Class.forName(StringDecoder.decode("")).getField(StringDecoder.decode("")).get(null);
                TypedArray typedArray = obtainStyledAttributes(attrs);
                final Method method = ActivityInfo.class.getMethod(StringDecoder.decode(""), TypedArray.class);
                method.setAccessible(true);
                // Invoking with a null receiver works only for a static method, and the boxed
                // result is unboxed to boolean.
                bFixed = (boolean) method.invoke(null, typedArray);
                method.setAccessible(false);
            } catch (final Exception e) {
                e.printStackTrace();
            }

            if (bFixed) {
                try {
                    Field field = Activity.class.getDeclaredField(StringDecoder.decode(""));
                    field.setAccessible(true);
                    ActivityInfo activityInfo = (ActivityInfo) field.get(this);
                    // The object read from the field is changed in place, so the activity's own
                    // ActivityInfo carries the new orientation.
                    activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    field.setAccessible(false);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs on every API level, whether or not the reflective steps succeeded.
        super.onCreate(savedInstanceState);
    }


}
