/*
 * Builds a debug page with one switch for each LogConfigE value. Each LogSwitch shows the log
 * type's name and description and starts from whatever LogManagement currently reports as enabled.
 * Toggling a switch adds the type's name to a string set stored in SharedPreferences, or removes
 * it, and then re-initializes LogManagement from LogConfigStore's enabled configs.
 */
package com.xm.ark.debug;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashSet;
import java.util.Set;

import unnamed.LogConfigStore;
import unnamed.StringDecoder;

/**
 * 调试页：各类日志的开关
 */
public class ADLogPageDebug {

    public DebugModel createDebugModel(Context context) {
        LogConfigStore logConfigStore = new LogConfigStore();
        DebugModelItemSwitchFac switchFac = new DebugModelItemSwitchFac();
        DebugModel debugModel = DebugModel.newDebugModel(context, StringDecoder.decode(""));
        // Switches appear in the enum's declaration order.
        for (LogConfigE logConfigE : LogConfigE.values()) {
            debugModel.appendItem(switchFac.create(new LogSwitch(logConfigStore, logConfigE)));
        }
        return debugModel;
    }

    public static class LogSwitch implements DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch {
    
        public LogConfigStore host;
    
        public final com.xm.ark.base.log.LogConfigE logConfigE;
    
        public LogSwitch(LogConfigStore logConfigStore, LogConfigE logConfigE) {
            this.logConfigE = logConfigE;
        }
    
        /**
         * 默认的开关状态
         *
         * @return
         */
        @Override
        public boolean defaultValue() {
            // Reads LogManagement's live state rather than the stored set, so the switch shows
            // what is enabled right now.
            return !LogManagement.getInstance().isDisEnable(logConfigE.getValue());
        }
    
        /**
         * 开关变化事件主要做数据存储
         *
         * @param isOpen
         */
        @Override
        public void onChangeValue(Context context, boolean isOpen) {
            // 需要SP 做存储
            Set<String> stringSet = SPUtils.getInstance(StringDecoder.decode(""))
                    .getStringSet(StringDecoder.decode(""), null);
            // A set that has never been stored is treated as empty.
            if (stringSet == null) {
                stringSet = new HashSet<>();
            }
            // Works on a copy, because Android documents that a set returned by getStringSet must
            // not be modified in place.
            Set<String> newStrings = new HashSet<>(stringSet);
            if (isOpen) {
                newStrings.add(logConfigE.name());
            } else {
                newStrings.remove(logConfigE.name());
            }
            // The true flag writes with commit rather than apply, so the write is done before
            // LogManagement is re-initialized on the next line.
            SPUtils.getInstance(StringDecoder.decode("")).put(StringDecoder.decode(""), newStrings, true);
            LogManagement.getInstance().initEnableLog(LogConfigStore.getEnabledLogConfigs());
        }
    
        /**
         * 设置项的名称
         *
         * @return
         */
        @Override
        public String showTitle() {
            // Shows the name and the description on two lines.
            return logConfigE.name() + "\n" + logConfigE.getDesc();
        }
    
        /**
         * 支持点击
         *
         * @return
         */
        @Override
        public boolean canClick() {
            return true;
        }
    }
}
