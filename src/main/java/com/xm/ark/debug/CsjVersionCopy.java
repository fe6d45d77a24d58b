/*
 * Copyable debug item that shows the SDK version the CheckShowDebugHost reports as loaded for
 * CheckAdType.CSJ.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;

import com.xm.ark.debug.check.CheckAdType;

import unnamed.CheckShowDebugHost;
import unnamed.StringDecoder;

public class CsjVersionCopy implements DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {

    public CheckShowDebugHost host;


    public CsjVersionCopy(CheckShowDebugHost checkShowDebugHost) {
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
        // The text comes entirely from the host; this class keeps no state of its own besides the
        // host.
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
