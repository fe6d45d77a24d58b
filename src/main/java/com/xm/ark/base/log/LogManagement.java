/*
 * Decides whether log output for a tag is suppressed, using a fixed default set of disabled log
 * categories that a caller can partly re-enable.
 */
package com.xm.ark.base.log;

import java.util.HashSet;
import java.util.Set;

public class LogManagement {
    private static final Set<LogConfigE> DIS_ENABLE_LOG_TAG = new HashSet<>();
    private final Set<LogConfigE> currentDisEnableLogTag = new HashSet<>();

    public static LogManagement getInstance() {
        return InnerLogManagement.LOG_MANAGEMENT;
    }

    /**
     * Starts again from the full default set and removes each passed category, so each call
     * replaces the previous one; for example initEnableLog({PUSH}) leaves every default except
     * PUSH disabled, and null or an empty array restores all defaults.
     */
    public void initEnableLog(LogConfigE[] logConfigs) {
        currentDisEnableLogTag.clear();
        currentDisEnableLogTag.addAll(DIS_ENABLE_LOG_TAG);
        if (logConfigs != null) {
            for (LogConfigE logConfig : logConfigs) {
                currentDisEnableLogTag.remove(logConfig);
            }
        }
    }

    /**
     * Matches by substring: a tag is suppressed when it contains the value of any category that is
     * still disabled; a null tag is never suppressed.
     */
    public boolean isDisEnable(String tag) {
        if (tag == null) {
            return false;
        }
        for (LogConfigE logConfig : currentDisEnableLogTag) {
            if (tag.contains(logConfig.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 延迟加载单例
     *
     */
    public static class InnerLogManagement {
        private static final LogManagement LOG_MANAGEMENT = new LogManagement();

        private InnerLogManagement() {}
    }

    /**
     * The static block has already filled the defaults when this runs, because getInstance
     * initializes this class before its holder.
     */
    private LogManagement() {
        currentDisEnableLogTag.addAll(DIS_ENABLE_LOG_TAG);
    }

    static {
        DIS_ENABLE_LOG_TAG.add(LogConfigE.USER_TAG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_LOAD);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.HIGH_ECPM);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_SOURCE);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_STATIST_LOG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.NET_REQUEST);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.INNER_SENSORS_DATA);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.WIND_CONTROL);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.BEHAVIOR);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.PLUGIN);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.PUSH);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_LOADER_INTERCEPT);
    }
}
