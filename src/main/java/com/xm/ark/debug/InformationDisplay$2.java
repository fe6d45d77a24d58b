package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;
import com.xm.ark.deviceActivate.DeviceActivateBean;

import unnamed.StringDecoder;

public class InformationDisplay$2 implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {
    public final DeviceActivateBean deviceActivateBean;

    public InformationDisplay$2(DeviceActivateBean deviceActivateBean) {
        this.deviceActivateBean = deviceActivateBean;
    }

    /**
     * 默认值
     *
     * @return
     */
    @Override
    public String defaultValue() {
        return deviceActivateBean == null ? StringDecoder.decode("") : String.valueOf(deviceActivateBean.isNatureChannel);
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
