/*
 * Static logging helper gated by debugEnabled. d and e write to android.util.Log under a tag
 * decorated with the caller's file and line. notSupport also shows a toast when debug is on. The
 * developD and developE overloads accept calls but do nothing.
 */
package com.xm.ark.content.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.base.utils.toast.ToastUtils;

import unnamed.AdSdkCore;
import unnamed.StringDecoder;

/**
 * Provide logs for debugging.
 * 提供给 Debug 调试使用
 */
public final class ContentLog {

    /**
     * False by default and changed only through debug; all log output and notSupport toasts depend
     * on it.
     */
    public static boolean debugEnabled;

    /**
     * Throws, so the class is used only through its static methods.
     */
    public ContentLog() {
        throw new RuntimeException(ContentLog.class.getSimpleName() + StringDecoder.decode(""));
    }

    /**
     * Single-argument forms pass a fixed decoded tag to the two-argument versions.
     */
    public static void d(final String msg) {
        d(StringDecoder.decode(""), msg);
    }

    /**
     * Enable or disable debug mode.
     * 开启 debug 模式
     */
    public static void debug(final boolean enabled) {
        ContentLog.debugEnabled = enabled;
    }

    public static void developD(String msg) {
        developD(StringDecoder.decode(""), msg);
    }

    public static void developE(String msg) {
        developE(StringDecoder.decode(""), msg);
    }

    public static void e(String msg) {
        e(StringDecoder.decode(""), msg);
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    /**
     * The toast is shown only in debug mode, and e checks the flag again, so with debug off this
     * does nothing.
     */
    public static void notSupport(final String tag, final String desc) {
        if (debugEnabled) {
            ToastUtils.showSingleToast(AdSdkCore.getAppContext(), desc);
        }
        e(tag, desc);
    }

    @NonNull
    public static String decorateTag(@Nullable final String customTag) {
        // An empty or null custom tag gets the default tag; any other tag gets a prefix unless it
        // already starts with it.
        String tag;
        if (TextUtils.isEmpty(customTag)) {
            tag = StringDecoder.decode("");
        } else {
            tag = customTag;
            if (!tag.startsWith(StringDecoder.decode(""))) {
                tag = StringDecoder.decode("").concat(StringDecoder.decode("")).concat(tag);
            }
        }
        StackTraceElement target = null;
        // The first frames are Thread.getStackTrace and ContentLog's own frames. For example,
        // [getStackTrace, decorateTag, d, d, MainActivity.onCreate] resolves to
        // MainActivity.onCreate.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        boolean isDebugMethodFound = false;
        String className = ContentLog.class.getName();
        // First frame after the ContentLog frames is the caller
        for (StackTraceElement e : elements) {
            boolean isDebugClass = e.getClassName().equals(className);
            if (isDebugMethodFound && !isDebugClass) {
                target = e;
                break;
            }
            // The flag is reset on every frame, so the target must come right after a ContentLog
            // frame.
            isDebugMethodFound = isDebugClass;
        }
        // If no caller frame is found, the tag is returned without a location.
        if (target != null) {
            tag = tag.concat(StringDecoder.decode("")).concat(target.getFileName()).concat(StringDecoder.decode(""))
                    .concat(String.valueOf(target.getLineNumber())).concat(StringDecoder.decode(""));
        }
        return tag;
    }

    public static void d(final String tag, final String msg) {
        if (!debugEnabled) {
            return;
        }
        // decorateTag runs only in debug mode, so the stack walk costs nothing when logging is
        // off.
        Log.d(decorateTag(tag), msg);
    }

    public static void developE(final Throwable throwable) {
        developE(StringDecoder.decode(""), throwable);
    }

    public static void e(final String tag, final String msg) {
        if (!debugEnabled) {
            return;
        }
        Log.e(decorateTag(tag), msg);
    }

    public static void e(final Throwable throwable) {
        e(StringDecoder.decode(""), throwable);
    }

    public static void notSupport(final String desc) {
        if (debugEnabled) {
            ToastUtils.showSingleToast(AdSdkCore.getAppContext(), desc);
        }
        e(StringDecoder.decode(""), desc);
    }

    public static void e(final String tag, final Throwable throwable) {
        if (!debugEnabled) {
            return;
        }
        // TextUtils.isEmpty also treats a null message as empty, and in that case the stack trace
        // is printed instead of a tagged line.
        if (TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
        } else {
            Log.e(decorateTag(tag), throwable.getMessage());
        }
    }

    /**
     * Empty bodies: this and the other develop overloads log nothing, whatever debugEnabled holds.
     */
    public static void developD(final String tag, final String msg) {
    }

    public static void developE(final String tag, final String msg) {
    }

    public static void developE(final String tag, final Throwable throwable) {
    }
}
