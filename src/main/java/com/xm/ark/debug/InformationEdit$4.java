package com.xm.ark.debug;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.AdSdkCore;
import unnamed.StringDecoder;

public class InformationEdit$4 implements DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit {
    
    public InformationEdit$4() {
    }
    
    /**
     * 默认值
     *
     * @return
     */
    @Override
    public String defaultValue() {
        return AdSdkCore.getConfigValue(AdSdkCore.getProductId());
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
     * 改变之后回调
     *
     * @param changedValue 变化的内容
     */
    @Override
    public boolean onChangeValue(Context context, String changedValue) {
        String configValue;
        try {
            configValue = AdSdkCore.getConfigValue(changedValue);
            ToastUtils.showShort(StringDecoder.decode("") + configValue);
            LogUtils.logi(null, StringDecoder.decode("") +
                    changedValue + StringDecoder.decode("") + configValue);
            return true;
        } catch (NumberFormatException e) {
            ToastUtils.showShort(StringDecoder.decode(""));
        }
        return false;
    }
}
