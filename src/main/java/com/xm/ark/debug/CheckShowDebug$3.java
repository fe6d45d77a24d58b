package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;

import unnamed.CheckShowDebugHost;
import unnamed.StringDecoder;

public class CheckShowDebug$3 implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {
    
    public CheckShowDebugHost host;
    
    public CheckShowDebug$3(CheckShowDebugHost checkShowDebugHost) {
    }
    
    /**
     * 默认值
     *
     * @return
     */
    @Override
    public String defaultValue() {
        throw null;
    }
    
    /**
     * 设置项的名称
     *
     * @return
     */
    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
