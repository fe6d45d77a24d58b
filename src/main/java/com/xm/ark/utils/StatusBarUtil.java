/*
 * Changes an Activity or dialog window's status bar: it can let content draw under a transparent
 * bar, color the bar and choose dark or light icons, or size a spacer view to the bar's height.
 * Before setting a color, the Activity setters clear the translucent-status flag and enable
 * system-bar background drawing, because the window paints a status bar color only with that flag
 * set.
 */
package com.xm.ark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：沉浸式（透明）状态栏、状态栏颜色与文字深浅、状态栏高度
 */
public class StatusBarUtil {

    /**
     * 沉浸式状态栏，状态栏文字为浅色
     */
    public static void setTranslate(Activity activity) {
        setTranslate(activity, false);
    }

    /**
     * 沉浸式状态栏
     *
     * @param darkText 状态栏文字是否为深色
     */
    public static void setTranslate(Activity activity, boolean darkText) {
        Window window = activity.getWindow();
        // Translucent status would lay the system's own scrim over the transparent color set
        // below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the bar, and the insets
        // stay fixed while bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag exists from API 23, so on older versions darkText has no
        // effect here.
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces every system UI visibility flag on the decor view instead of merging, so
        // flags set there earlier are cleared.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 设置状态栏颜色
     *
     * @param darkText      状态栏文字是否为深色
     * @param color         状态栏颜色
     * @param fallbackColor 系统不支持深色状态栏文字时（6.0 以下）使用的颜色
     */
    public static void setStatusBar(Activity activity, boolean darkText, int color, int fallbackColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(color);
            View decorView = window.getDecorView();
            // Reads the current flags so that only the light-status bit changes and other bits
            // survive.
            int flags = decorView.getSystemUiVisibility();
            if (darkText) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        } else {
            // Below API 23 the icons cannot turn dark, so a dark-text request shows fallbackColor
            // in place of color.
            window.setStatusBarColor(darkText ? fallbackColor : color);
        }
    }

    /**
     * 对话框窗口延伸到状态栏下
     */
    public static void translateDialog(Window window) {
        // A null window, which Dialog.getWindow() can return, is ignored.
        if (window == null) {
            return;
        }
        // Unlike setTranslate, this does not clear the translucent-status flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 把占位视图的高度设为状态栏高度
     */
    public static void setFadeStatusBarHeight(Context context, View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without layout params, such as one not yet added to a parent, keeps its height.
        if (params == null) {
            return;
        }
        // The height is in pixels, or 0 when the system dimension is not found.
        params.height = getStatusBarHeight(context.getResources());
        view.setLayoutParams(params);
    }

    public static int getStatusBarHeight(Resources resources) {
        // Looks up the platform dimension by name; getIdentifier returns 0 when it is absent, and
        // then the method returns 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
