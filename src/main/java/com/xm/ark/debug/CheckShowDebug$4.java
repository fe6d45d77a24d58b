package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;

import com.xm.ark.debug.check.CheckAdType;

import unnamed.CheckShowDebugHost;
import unnamed.StringDecoder;

public class CheckShowDebug$4 implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {
    
    public CheckShowDebugHost host;
    
    public CheckShowDebug$4(CheckShowDebugHost checkShowDebugHost) {
        this.host = checkShowDebugHost;
    }
    
    /**
     * 默认值
     *
     * @return
     */
    @Override
    public String defaultValue() {
        return host.loadedVersion(CheckAdType.KUAISHOU);
    }
    
    /**
     * 当前设置项名称
     *
     * @return 设置项名称
     */
    @Override
    public String showTitle() {
        return StringDecoder.decode("");
        
    }
}
