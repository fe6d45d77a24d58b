/*
 * Builds a debug page of four edit items: two that override the stored device id, one that changes
 * the channel and one that looks up a config value. The id editors write through
 * DeviceIdStore.saveDeviceId. The channel editor saves into ConfigStore. The query editor only
 * reads from AdSdkCore and reports the result in a toast and in the log. Each onChangeValue
 * returns true when it handled the change and false otherwise.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdSdkCore;
import unnamed.ConfigStore;
import unnamed.DeviceIdStore;
import unnamed.StringDecoder;

/**
 * 调试页：修改设备 id、渠道，查询配置
 */
public class InformationEdit {

    public DebugModel createDebugModel(Context context) {
        // Read once and passed as the first constructor argument, editDialogTitleShow, of both id
        // editors.
        String androidId = Machine.getAndroidId(context);
        DebugModelItemEditFac editFac = new DebugModelItemEditFac();
        return DebugModel.newDebugModel(context, StringDecoder.decode(""))
                .appendItem(editFac.create(new AndroidIdEdit(androidId,
                        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))))
                .appendItem(editFac.create(new TimestampAndroidIdEdit(androidId,
                        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))))
                .appendItem(editFac.create(new ChannelEdit()))
                .appendItem(editFac.create(new ConfigQueryEdit()));
    }

    /**
     * Replaces the stored device id with the entered value, or with the device's own Android id
     * when a fixed decoded keyword is entered.
     */
    public static class AndroidIdEdit extends DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit {
        public AndroidIdEdit(String editDialogTitleShow, String rightButtonShow, String jumpTitleShow, String jumpEnterTitleShow) {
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
            // Calling equals on the constant side means a null input does not throw and simply
            // falls through to the else branch.
            if (StringDecoder.decode("").equals(oNewValue)) {
                setAndroidId = Machine.getDeviceAndroidId(context);
            } else {
                setAndroidId = oNewValue;
            }
            // Any other input, including empty, is saved exactly as typed, and the method returns
            // true in every case.
            DeviceIdStore.saveDeviceId(setAndroidId);
            ToastUtils.showShort(StringDecoder.decode(""));
            return true;
        }
    }

    /**
     * Works like AndroidIdEdit, except that an empty input is given a generated id instead of
     * being stored as empty.
     */
    public static class TimestampAndroidIdEdit extends DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit {
    
        public TimestampAndroidIdEdit(String editDialogTitleShow, String rightButtonShow, String jumpTitleShow,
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
                // The generated id is a decoded prefix followed by the current epoch milliseconds,
                // so every empty submission yields a different id.
                setAndroidId = StringDecoder.decode("") + System.currentTimeMillis();
            } else {
                setAndroidId = oNewValue;
            }
            DeviceIdStore.saveDeviceId(setAndroidId);
            ToastUtils.showShort(StringDecoder.decode(""));
            return true;
        }
    }

    /**
     * Edits the channel, starting from AdSdkCore's current channel.
     */
    public static class ChannelEdit implements DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit {
    
        public ChannelEdit() {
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
                // Parsing checks the input: anything that is not a 32-bit integer, such as null,
                // empty, 12a or 2147483648, throws NumberFormatException and the method returns
                // false, while 12 passes.
                int i = Integer.parseInt(changedValue);
                if (!TextUtils.isEmpty(changedValue)) {
                    String channel;
                    // Input equal to the fixed decoded keyword is saved as an empty channel; any
                    // other number is saved exactly as typed.
                    if (StringDecoder.decode("").equals(changedValue)) {
                        channel = "";
                    } else {
                        channel = changedValue;
                    }
                    // Saved under a decoded property key in ConfigStore, then confirmed with a
                    // toast.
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

    /**
     * Looks up config values, starting from the one for the current product id.
     */
    public static class ConfigQueryEdit implements DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit {
    
        public ConfigQueryEdit() {
        }
    
        /**
         * 默认值
         *
         * @return
         */
        @Override
        public String defaultValue() {
            // The default is the config value stored for the current product id.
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
                // Looks the value up by the entered key; the toast and the log line both show the
                // result, and a null result prints as null.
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
}
