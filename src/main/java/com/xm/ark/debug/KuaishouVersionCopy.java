/*
 * Supplies a read-only copy row for the debug panel. Its shown value is whatever the held host
 * returns from loadedVersion for the KUAISHOU constant of CheckAdType, and its title is a decoded
 * constant string.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;

import com.xm.ark.debug.check.CheckAdType;

import unnamed.CheckShowDebugHost;
import unnamed.StringDecoder;

public class KuaishouVersionCopy implements DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {
    
    public CheckShowDebugHost host;
    
    public KuaishouVersionCopy(CheckShowDebugHost checkShowDebugHost) {
        this.host = checkShowDebugHost;
    }
    
    /**
     * 默认值
     *
     * @return
     */
    @Override
    public String defaultValue() {
        // This is read again on each DebugModelItemCopy.update(), so the shown text follows the
        // host's current answer rather than a value fixed at construction.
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
