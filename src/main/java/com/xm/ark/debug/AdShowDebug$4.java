package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;

import unnamed.AdShowDebugHost;
import unnamed.StringDecoder;

public class AdShowDebug$4 implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {
    public AdShowDebugHost host;

    public AdShowDebug$4(AdShowDebugHost adShowDebugHost) {
        this.host = adShowDebugHost;
    }

    /**
     * 默认值
     *
     * @return
     */
    @Override
    public String defaultValue() {
        return host.adWorker == null ? StringDecoder.decode("") : host.adWorker.getDebugMessage();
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
