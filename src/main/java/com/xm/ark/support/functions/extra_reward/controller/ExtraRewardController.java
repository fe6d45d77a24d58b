/*
 * Keeps per-module timestamps for exit popups and for automatic reward-video end dialogs in shared
 * preferences, as two JSON objects keyed by module name. getIns hands out one instance built from
 * the application context. Each read or record first loads its JSON lazily into memory, and later
 * calls then work on that cached object. Each record writes the whole object back with apply, and
 * the daily checks compare the stored times with DateUtils.isToday.
 */
package com.xm.ark.support.functions.extra_reward.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.xm.ark.base.beans.AdModuleExcitationBean;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * description : 额外惊喜控制器
 */
public class ExtraRewardController{
    public static volatile ExtraRewardController instance;
    public final SharedPreferences preferences;
    // 上次获取退出弹框时间 json格式 {"moduleName1": 时间戳, "moduleName2" : 时间戳}
    public JSONObject exitPopTimes = null;
    // 记录激励视频 自动弹出时间 (是否需要 上次的自动弹出 能否使用)
    public JSONObject autoShowTimes = null;


    /**
     * Double-checked locking: the volatile field lets the first, unsynchronized check skip the
     * lock once the instance exists, and the second check inside the lock stops two threads from
     * both constructing it. The context passed on later calls is ignored.
     */
    public static ExtraRewardController getIns(Context context) {
        if (instance == null) {
            synchronized (ExtraRewardController.class) {
                if (instance == null) {
                    instance = new ExtraRewardController(context);
                }
            }
        }
        return instance;
    }

    /**
     * 构造
     */
    public ExtraRewardController(Context context) {
        // Only the application context is used, so the long-lived instance does not hold the
        // activity that first asked for it.
        this.preferences = context.getApplicationContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }


    /**
     * 获取记录的退出弹框推送时间
     */
    public long getLastShowExitPopTime(String moduleName) {
        loadExitPopTimes();
        // A module that was never recorded reads as 0, which isToday treats as not today.
        return exitPopTimes.optLong(moduleName, 0L);
    }

    /**
     * 加载 退出弹框时间
     */
    public final void loadExitPopTimes() {
        // Loads only once. After that the in-memory object is what callers read, and preferences
        // are not read again. Stored text that fails to parse falls back to an empty object, so
        // later optLong and put calls always have an object.
        if (exitPopTimes == null) {
            String times = preferences.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            try {
                exitPopTimes = new JSONObject(times);
            } catch (Exception e) {
                exitPopTimes = new JSONObject();
            }
        }
    }

    /**
     * 记录退出弹框推送时间
     */
    public void recordExitTipTime(String moduleName) {
        loadExitPopTimes();
        try {
            exitPopTimes.put(moduleName, System.currentTimeMillis());
            // The whole map is serialized on every record. apply writes in the background, and any
            // exception is only printed.
            preferences.edit().putString(StringDecoder.decode(""), exitPopTimes.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录上次自动播放激励视频的时间
     */
    public void recordLastAutoShowRewardDialogTime(String moduleName) {
        loadAutoShowTimes();
        try {
            autoShowTimes.put(moduleName, System.currentTimeMillis());
            preferences.edit().putString(StringDecoder.decode(""), autoShowTimes.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上次自动播放激励视频的时间
     */
    public long lastAutoShowRewardDialog(String moduleName) {
        loadAutoShowTimes();
        return autoShowTimes.optLong(moduleName, 0L);
    }

    /**
     * 是否需要 自动显示 激励视频结束框
     */
    public boolean needShowPlayEndDialog(AdModuleExcitationBean moduleConfig) {
        if (moduleConfig != null) {
            String moduleName = moduleConfig.getModuleName();
            // 有可用的额外奖品, 优先按照 退出 挽留弹窗走
            if (moduleConfig.getUsableAwardCount() <= 0 && !TextUtils.isEmpty(moduleName)) {
                // This method does not record the time itself, so it keeps returning true until
                // recordLastAutoShowRewardDialogTime stores a time from today. A module never
                // recorded (time 0) returns true.
                if (!DateUtils.isToday(lastAutoShowRewardDialog(moduleName))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 加载 自动弹出时间
     */
    public final void loadAutoShowTimes() {
        // Uses the same lazy parse-or-empty loading as loadExitPopTimes, cached in its own object.
        if (autoShowTimes == null) {
            String times = preferences.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            try {
                autoShowTimes = new JSONObject(times);
            } catch (Exception e) {
                autoShowTimes = new JSONObject();
            }
        }
    }
}
