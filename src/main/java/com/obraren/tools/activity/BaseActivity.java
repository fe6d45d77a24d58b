/*
 * Serves as a shared activity base that applies a font scale on every resource lookup and repeats
 * the API 26 reflective orientation reset before creation. It then injects router-supplied fields
 * and runs the initData hook, so subclass setup sees the injected values. On destroy it
 * reflectively calls an InputMethodManager method with the window token and nulls one of its
 * fields, retrying on failure. onNewIntent replaces the stored intent before injecting again, so
 * injected values follow the new intent.
 */
package com.obraren.tools.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.FontScaleApplier;
import unnamed.StatsTracker;
import unnamed.StringDecoder;

public class BaseActivity extends AppCompatActivity {

    @Override
    public Resources getResources() {
        // The scale is applied again on every call, including calls the framework makes before
        // onCreate.
        FontScaleApplier instance = FontScaleApplier.Holder.INSTANCE;
        Resources superResources = super.getResources();
        instance.applyFontScale(superResources, instance.scale);
        return superResources;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 26, resets the screen orientation through reflection when the reflective check returns true
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // As in the WeChat callback activity, any reflective failure leaves this false and
            // skips the orientation write.
            boolean bFixed = false;
            try {
                final int[] attrs = (int[]) Class.forName(StringDecoder.decode("")).getField(StringDecoder.decode("")).get(null);
                TypedArray typedArray = obtainStyledAttributes(attrs);
                final Method method = ActivityInfo.class.getMethod(StringDecoder.decode(""), TypedArray.class);
                method.setAccessible(true);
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
                    activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    field.setAccessible(false);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }


        super.onCreate(savedInstanceState);

        // Injection comes after super.onCreate and before initData, which depends on injected
        // fields being set.
        ARouter.getInstance().inject(this);

        // 子类的 初始方法
        initData();

        StatsTracker.onActivityCreate(this, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Reflectively clears input method state, retrying up to four times on failure
        int times = 1;
        do {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(StringDecoder.decode(""));
                if (inputMethodManager == null) {
                    // In a do-while, continue jumps to the condition, so a null manager counts as
                    // a failed attempt and is tried again.
                    continue;
                }
                Method method = InputMethodManager.class.getMethod(StringDecoder.decode(""), IBinder.class);
                if (method != null) {
                    // getMethod throws instead of returning null when the method is missing, so
                    // that case goes to the catch block.
                    method.invoke(inputMethodManager, getWindow().getDecorView().getWindowToken());
                }
                final Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(""));
                if (field == null) {
                    continue;
                }
                field.setAccessible(true);
                field.set(inputMethodManager, null);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            // Reached only after the field has been cleared, which ends the retries.
            break;
        }while (++ times != 5);
    }

    /**
     * 只执行一次，动作比较大使用这个方法比较好
     */
    public void initData() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before inject so that injection reads the new intent's extras.
        setIntent(intent);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
