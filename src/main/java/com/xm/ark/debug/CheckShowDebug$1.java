package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;

import com.xm.ark.debug.check.CheckAdType;

import unnamed.CheckShowDebugHost;
import unnamed.StringDecoder;

public class CheckShowDebug$1 implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {

    public CheckShowDebugHost host;


    public CheckShowDebug$1(CheckShowDebugHost checkShowDebugHost) {
        super();
        this.host = checkShowDebugHost;

    }

    /**
     * 默认值
     *
     * @return
     */
    @Override
    public String defaultValue() {
        return host.loadedVersion(CheckAdType.CSJ);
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
