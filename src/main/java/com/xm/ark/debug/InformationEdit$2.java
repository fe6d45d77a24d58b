package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.DeviceIdStore;
import unnamed.StringDecoder;

public class InformationEdit$2 extends DebugModelItemEditFac$DebugModelItemEdit.JumpTestISettingEdit {
    
    public InformationEdit$2(String editDialogTitleShow, String rightButtonShow, String jumpTitleShow,
            String jumpEnterTitleShow) {
        super(editDialogTitleShow, rightButtonShow, jumpTitleShow, jumpEnterTitleShow);
    }
    
    /**
     * 改变之后回调
     *
     * @param oNewValue 改变后的内容
     */
    @Override
    public boolean onChangeValue(Context context, String oNewValue) {
        String setAndroidId;
        if (StringDecoder.decode("").equals(oNewValue)) {
            setAndroidId = Machine.getDeviceAndroidId(context);
        } else if (TextUtils.isEmpty(oNewValue)) {
            setAndroidId = StringDecoder.decode("") + System.currentTimeMillis();
        } else {
            setAndroidId = oNewValue;
        }
        DeviceIdStore.saveDeviceId(setAndroidId);
        ToastUtils.showShort(StringDecoder.decode(""));
        return true;
    }
}
