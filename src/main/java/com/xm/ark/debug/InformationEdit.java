package com.xm.ark.debug;

import android.content.Context;

import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.StringDecoder;

/**
 * 调试页：修改设备 id、渠道，查询配置
 */
public class InformationEdit {

    public DebugModel createDebugModel(Context context) {
        String androidId = Machine.getAndroidId(context);
        DebugModelItemEditFac editFac = new DebugModelItemEditFac();
        return DebugModel.newDebugModel(context, StringDecoder.decode(""))
                .appendItem(editFac.create(new InformationEdit$1(androidId,
                        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))))
                .appendItem(editFac.create(new InformationEdit$2(androidId,
                        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))))
                .appendItem(editFac.create(new InformationEdit$3()))
                .appendItem(editFac.create(new InformationEdit$4()));
    }
}
