package com.xm.ark.debug;

import android.content.Context;

import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.deviceActivate.DeviceActivateBean;

import unnamed.CacheManager;
import unnamed.StringDecoder;

/**
 * 调试页：用户与激活信息（可复制）
 */
public class InformationDisplay {

    public DebugModel createDebugModel(Context context) {
        DeviceActivateBean deviceActivateBean = CacheManager.getInstance().deviceActivateBean;
        DebugModelItemCopyFac copyFac = new DebugModelItemCopyFac();
        return DebugModel.newDebugModel(context, StringDecoder.decode(""))
                .appendItem(copyFac.create(new InformationDisplay$1()))
                .appendItem(copyFac.create(new InformationDisplay$2(deviceActivateBean)))
                .appendItem(copyFac.create(new InformationDisplay$3(deviceActivateBean)))
                .appendItem(copyFac.create(new InformationDisplay$4(deviceActivateBean)));
    }
}
