/*
 * Copyable debug item that shows the debug message of the ad worker last stored on the
 * AdShowDebugHost.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;

import unnamed.AdShowDebugHost;
import unnamed.StringDecoder;

public class AdDebugMessageCopy implements DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {
    public AdShowDebugHost host;

    public AdDebugMessageCopy(AdShowDebugHost adShowDebugHost) {
        this.host = adShowDebugHost;
    }

    /**
     * 默认值
     *
     * @return
     */
    @Override
    public String defaultValue() {
        // Falls back to a fixed decoded text until a worker exists, for example before
        // InterstitialAdTestEdit has loaded any ad.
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
