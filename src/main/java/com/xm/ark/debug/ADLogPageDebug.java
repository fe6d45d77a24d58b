package com.xm.ark.debug;

import android.content.Context;

import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;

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
        for (LogConfigE logConfigE : LogConfigE.values()) {
            debugModel.appendItem(switchFac.create(new ADLogPageDebug$1(logConfigStore, logConfigE)));
        }
        return debugModel;
    }
}
