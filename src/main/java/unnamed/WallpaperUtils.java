/*
 * Manages the app's video wallpaper through one multi-process SharedPreferences file. It rotates
 * through a static list of video paths and decides from a flag, a saved time and an interval
 * whether rotation is due. It then either reloads the running wallpaper service or opens the
 * system live-wallpaper picker. setVideoWallpaper is the entry point: it needs an activity that
 * implements ContextHost, and its mode picks saving, applying or both. The getters read keys the
 * setters write, with defaults of index 0, an empty path, enabled true and a one-hour interval.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.wallpapersdk.service.VideoWallpaperService;

import java.util.ArrayList;
import java.util.List;

public class WallpaperUtils {

    /** 可供切换的视频地址列表 */
    public static List<String> videoPaths = new ArrayList<>();

    /** 切换视频壁纸 */
    public static void switchVideo(int index, Context context) {
        // The empty check guards the modulo. The index must be non-negative, because Java's %
        // keeps the sign and get would throw for -1.
        if (videoPaths != null && !videoPaths.isEmpty()) {
            // With 3 paths, an index of 7 becomes 1, and that wrapped value, not the caller's, is
            // stored under KEY_TAG.
            index = index % videoPaths.size();
            AdPrefsConstants.saveIfChanged(videoPaths.get(index), context);
            // apply writes asynchronously: the new index is visible in memory at once but reaches
            // disk later.
            context.getSharedPreferences(AdPrefsConstants.PREFS_NAME, Context.MODE_MULTI_PROCESS).edit().putInt(AdPrefsConstants.KEY_TAG, index).apply();
        }
    }

    /** 判断视频壁纸是否需要切换 */
    public static boolean shouldSwitchVideo(Context context) {
        // Due only when the KEY_CONFIG flag is true, the list is non-empty, and the time since
        // KEY_TIME is at least the stored interval. With no KEY_TIME saved the base is 0, so the
        // elapsed time equals the current epoch milliseconds and easily passes the one-hour
        // default.
        return context.getSharedPreferences(AdPrefsConstants.PREFS_NAME, Context.MODE_MULTI_PROCESS).getBoolean(AdPrefsConstants.KEY_CONFIG, false)
                && !videoPaths.isEmpty()
                && System.currentTimeMillis() - context.getSharedPreferences(AdPrefsConstants.PREFS_NAME, Context.MODE_MULTI_PROCESS).getLong(AdPrefsConstants.KEY_TIME, 0) >= context.getSharedPreferences(AdPrefsConstants.PREFS_NAME, Context.MODE_MULTI_PROCESS).getLong(AdPrefsConstants.KEY_PREFIX, AlarmManager.INTERVAL_HOUR);
    }

    /** 读取视频壁纸刷新间隔，默认一小时 */
    public static long getRefreshInterval(Context context) {
        // Uses the same key and one-hour default as shouldSwitchVideo, so the two agree when
        // nothing is stored.
        return context.getSharedPreferences(AdPrefsConstants.PREFS_NAME, Context.MODE_MULTI_PROCESS).getLong(AdPrefsConstants.KEY_PREFIX, AlarmManager.INTERVAL_HOUR);
    }

    /** 读取已保存的视频序号 */
    public static int getSavedVideoIndex(Context context) {
        return context.getSharedPreferences(AdPrefsConstants.PREFS_NAME, Context.MODE_MULTI_PROCESS).getInt(AdPrefsConstants.KEY_TAG, 0);
    }

    /** 读取已保存的视频地址 */
    public static String getSavedVideoPath(Context context) {
        return context.getSharedPreferences(AdPrefsConstants.PREFS_NAME, Context.MODE_MULTI_PROCESS).getString(AdPrefsConstants.KEY_SIGN_VALUE, "");
    }

    /** 判断视频壁纸是否被启用 */
    public static boolean isVideoWallpaperEnabled(Context context) {
        // Defaults to true, so it reports enabled until applyVideoWallpaper stores its
        // needSaveToSp argument under this key.
        return context.getSharedPreferences(AdPrefsConstants.PREFS_NAME, Context.MODE_MULTI_PROCESS).getBoolean(AdPrefsConstants.KEY_SIGN_ALT, true);
    }

    /**
     * 设置视频壁纸地址并开启视频壁纸
     *
     * @param videoPath     视频地址
     * @param activity      展示视频壁纸的页面，需实现 ContextHost
     * @param requestCode   打开壁纸设置页的请求码
     * @param callback      错误回调接口
     * @param mode          1 仅应用壁纸，2 仅保存选择，其他则两者都做
     */
    public static void setVideoWallpaper(String videoPath, boolean needSaveToSp, Activity activity,
                                         int requestCode, ErrorCallback callback, int mode) {
        // Checked first because later steps cast the activity to ContextHost, so a non-host throws
        // before any preference is written.
        if (!(activity instanceof ContextHost)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // Mode 2 passes needChange true so the host becomes visible. The combined path passes
        // false, since applyVideoWallpaper sets visibility itself when the wallpaper is already
        // active.
        if (mode == 1) {
            applyVideoWallpaper(videoPath, needSaveToSp, activity, requestCode, callback);
        } else if (mode == 2) {
            saveVideoSelection(videoPath, needSaveToSp, activity, true);
        } else {
            saveVideoSelection(videoPath, needSaveToSp, activity, false);
            applyVideoWallpaper(videoPath, needSaveToSp, activity, requestCode, callback);
        }
    }

    /**
     * Stores the path under KEY_EXTRA and stamps KEY_SUFFIX with the current time only when the
     * path differs from the stored one, so reselecting the same video keeps its old timestamp.
     * KEY_TYPE is written on every call.
     */
    public static void saveVideoSelection(String videoPath, boolean needSaveToSp, Activity activity, boolean needChange) {
        if (!TextUtils.equals(videoPath, activity.getSharedPreferences(AdPrefsConstants.PREFS_NAME, Context.MODE_MULTI_PROCESS).getString(AdPrefsConstants.KEY_EXTRA, ""))) {
            activity.getSharedPreferences(AdPrefsConstants.PREFS_NAME, Context.MODE_MULTI_PROCESS).edit().putString(AdPrefsConstants.KEY_EXTRA, videoPath).apply();
            AdLogFormatter.putLong(activity.getSharedPreferences(AdPrefsConstants.PREFS_NAME, Context.MODE_MULTI_PROCESS), AdPrefsConstants.KEY_SUFFIX, System.currentTimeMillis());
        }
        activity.getSharedPreferences(AdPrefsConstants.PREFS_NAME, Context.MODE_MULTI_PROCESS).edit().putBoolean(AdPrefsConstants.KEY_TYPE, needSaveToSp).apply();

        if(needChange){
            // A failure in setVisibleState is printed and swallowed, so the saved selection still
            // stands.
            try {
                ((ContextHost) activity).setVisibleState(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the path to AdPrefsConstants.saveIfChanged and stores needSaveToSp under KEY_SIGN_ALT.
     * It then checks whether the active live wallpaper is this app's VideoWallpaperService by
     * comparing service class and package case-insensitively.
     */
    public static void applyVideoWallpaper(String videoPath, boolean needSaveToSp, Activity activity, int requestCode, ErrorCallback callback) {
        AdPrefsConstants.saveIfChanged(videoPath, activity);
        activity.getSharedPreferences(AdPrefsConstants.PREFS_NAME, Context.MODE_MULTI_PROCESS).edit().putBoolean(AdPrefsConstants.KEY_SIGN_ALT, needSaveToSp).apply();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        boolean isSetWallpaper = false;
        if (wallpaperManager != null) {
            // getWallpaperInfo returns null for a static wallpaper, which leads to the picker
            // branch.
            WallpaperInfo info = wallpaperManager.getWallpaperInfo();
            if (info != null && VideoWallpaperService.class.getName().equalsIgnoreCase(info.getServiceName())
                    && activity.getPackageName().equalsIgnoreCase(info.getPackageName())
            ) {
                isSetWallpaper = true;
            }
        }
        // If the service is already active, it is reloaded in place and no picker opens. Otherwise
        // the system picker is launched with the service component, and a launch failure reaches
        // the callback if one was given.
        if (isSetWallpaper) {
            try {
                VideoWallpaperService.reload(activity);
                ((ContextHost) activity).setVisibleState(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            final Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), new ComponentName(activity, VideoWallpaperService.class));
            try {
                // requestCode lets the hosting activity match the picker's result when it returns.
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                activity.setResult(Activity.RESULT_OK);
                if (callback != null) {
                    callback.onError(StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * Reports a failed picker launch. Within this class only applyVideoWallpaper calls it.
     */
    public interface ErrorCallback {
        void onError(String error);
    }
}
