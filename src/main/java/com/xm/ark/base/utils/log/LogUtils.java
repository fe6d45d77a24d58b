/*
 * Static Android logging front end that gates every call on a global debug flag and per-tag
 * settings. Each log method first calls isEnablePrintLog, then normalises the tag with fixTag,
 * then writes to Logcat at the matching level. The info and error variants can also append the
 * tagged line to BaseConstants.Path.LOG_TEST_FILE. saveLocal returns a WriteLogger for a separate
 * named file.
 */
package com.xm.ark.base.utils.log;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.xm.ark.base.common.BaseConstants;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.base.utils.FileUtil;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

public class LogUtils {

    private static final String DEFAULT_LOG_TAG = StringDecoder.decode("");
    /**
     * Starts false, so nothing is printed or saved until setDebug(true) is called.
     */
    private static boolean sDebug = false;

    public static void setDebug(boolean debugFlag) {
        sDebug = debugFlag;
    }

    public static boolean isLogEnable() {
        return sDebug;
    }

    /**
     * tag(String) + msg(String)
     *
     * @param tag tag
     * @param msg msg
     */
    public static void logd(String tag, String msg) {
        if (isEnablePrintLog(tag)) {
            String logTag = fixTag(tag);
            if (null == msg) {
                return;
            }
            Log.d(logTag, msg);
        }
    }

    /**
     * tag(String) + msg(String)
     *
     * @param tag tag
     * @param msg msg
     */
    public static void logv(String tag, String msg) {
        if (isEnablePrintLog(tag)) {
            String logTag = fixTag(tag);
            if (null == msg) {
                return;
            }
            Log.v(logTag, msg);
        }
    }

    /**
     * tag(String) + msg(String)
     *
     * @param tag tag
     * @param msg msg
     */
    public static void logw(String tag, String msg) {
        if (isEnablePrintLog(tag)) {
            String logTag = fixTag(tag);
            if (null == msg) {
                return;
            }
            Log.w(logTag, msg);
        }
    }

    public static void logi(String tag, String msg) {
        logi(tag, msg, false);
    }

    /**
     * When saveLocal is true, the tag and message are also joined with decoded separators, ended
     * with CRLF and passed to FileUtil.writeStringToSDInBackground.
     */
    public static void logi(String tag, String msg, boolean saveLocal) {
        if (isEnablePrintLog(tag)) {
            String logTag = fixTag(tag);
            if (null == msg) {
                return;
            }
            Log.i(logTag, msg);
            if (saveLocal) {
                FileUtil.writeStringToSDInBackground(BaseConstants.Path.LOG_TEST_FILE,
                        StringDecoder.decode("") + logTag + StringDecoder.decode("") + msg + "\r\n");
            }
        }
    }

    /**
     * tag(String) + msg(String)
     *
     * @param tag tag
     * @param msg msg
     */
    public static void loge(String tag, String msg) {
        loge(tag, msg, false);
    }

    /**
     * tag(String) + msg(String)
     *
     * @param tag tag
     * @param msg msg
     */
    public static void loge(String tag, String msg, boolean saveLocal) {
        if (isEnablePrintLog(tag)) {
            String logTag = fixTag(tag);
            if (null == msg) {
                return;
            }
            Log.e(logTag, msg);
            if (saveLocal) {
                // 写入测试文件
                FileUtil.writeStringToSDInBackground(BaseConstants.Path.LOG_TEST_FILE,
                        StringDecoder.decode("") + logTag + StringDecoder.decode("") + msg + "\r\n");
            }
        }
    }

    /**
     * tag(String) + Throwable
     *
     * @param tag tag
     * @param t   Throwable
     */
    public static void loge(String tag, Throwable t) {
        // The gate is checked here too because the printStackTrace branch bypasses the check
        // inside loge(tag, msg).
        if (isEnablePrintLog(tag)) {
            // Only the message is logged; the stack trace is printed only when getMessage returns
            // null.
            String msg = t.getMessage();
            if (msg == null) {
                t.printStackTrace();
            } else {
                loge(tag, msg);
            }
        }
    }

    /**
     * Returns false while sDebug is off, without consulting LogManagement; with debug on, a tag
     * for which isDisEnable returns true is silenced.
     */
    private static boolean isEnablePrintLog(String tag) {
        if (sDebug) {
            return !LogManagement.getInstance().isDisEnable(tag);
        }
        return false;
    }


    /**
     * Empty or null tags get a decoded default, tags already starting with DEFAULT_LOG_TAG are
     * kept as they are, and any other tag goes through AdLogFormatter.buildTag.
     */
    private static String fixTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return StringDecoder.decode("");
        }
        if (tag.startsWith(DEFAULT_LOG_TAG)) {
            return tag;
        }
        return AdLogFormatter.buildTag("", new StringBuilder(), tag);
    }

    /**
     * 将log保存在本地SdCard目录下
     *
     * @param fileName file name
     * @return {@link WriteLogger}
     */
    public static WriteLogger saveLocal(@Nullable String fileName) {
        // Each call creates a new WriteLogger; a null or empty fileName becomes a decoded default
        // in its constructor.
        return new WriteLogger(fileName);
    }
}
