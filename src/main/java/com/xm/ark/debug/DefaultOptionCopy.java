/*
 * Copyable debug item whose value comes from DebugDefaults.getValue and whose title is a fixed
 * decoded string.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;

import unnamed.CheckShowDebugHost;
import unnamed.DebugDefaults;
import unnamed.StringDecoder;

public class DefaultOptionCopy implements DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {
    
    public CheckShowDebugHost host;
    
    public DefaultOptionCopy(CheckShowDebugHost checkShowDebugHost) {
        this.host = checkShowDebugHost;
    }
    
    /**
     * 默认值
     *
     * @return
     */
    @Override
    public String defaultValue() {
        return DebugDefaults.getValue();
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
