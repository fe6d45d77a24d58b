package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.AdSdkCore;
import unnamed.ConfigStore;
import unnamed.StringDecoder;

public class InformationEdit$3 implements DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit {
    
    public InformationEdit$3() {
    }
    
    /**
     * 默认值
     *
     * @return
     */
    @Override
    public String defaultValue() {
        return AdSdkCore.getChannel();
    }
    
    /**
     * 弹窗标题显示内容
     *
     * @return
     */
    @Override
    public String editDialogTitleShow() {
        return StringDecoder.decode("");
    }
    
    /**
     * 右侧按钮显示
     *
     * @return
     */
    @Override
    public String rightButtonShow() {
        return StringDecoder.decode("");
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
    
    /**
     * 改变之后回调，只接受数字
     *
     * @param changedValue 变化的内容
     */
    @Override
    public boolean onChangeValue(Context context, String changedValue) {
        try {
            int i = Integer.parseInt(changedValue);
            if (!TextUtils.isEmpty(changedValue)) {
                String channel;
                if (StringDecoder.decode("").equals(changedValue)) {
                    channel = "";
                } else {
                    channel = changedValue;
                }
                ConfigStore.getInstance()
                        .saveProperty(StringDecoder.decode(""), channel);
                ToastUtils.showShort(StringDecoder.decode(""));
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }
}
