/*
 * Builds a debug page of four copyable items: the user's current IP and city, and three fields of
 * the cached device activation record. The activation bean is read from CacheManager once, when
 * the page is built, and shared by the three items. A bean that replaces it in the cache later is
 * not seen until the page is rebuilt. When the bean is null, each of the three items shows a
 * decoded placeholder instead.
 */
package com.xm.ark.debug;

import android.content.Context;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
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
        // Items appear in append order: IP and city, nature channel, activity channel, winning
        // idea.
        return DebugModel.newDebugModel(context, StringDecoder.decode(""))
                .appendItem(copyFac.create(new IpCityCopy()))
                .appendItem(copyFac.create(new NatureChannelCopy(deviceActivateBean)))
                .appendItem(copyFac.create(new ActivityChannelCopy(deviceActivateBean)))
                .appendItem(copyFac.create(new WinningIdeaCopy(deviceActivateBean)));
    }

    /**
     * Shows the IP and city from the current WeChat login result.
     */
    public static class IpCityCopy implements DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {
    
        public IpCityCopy() {
        }
    
        /**
         * 默认值
         *
         * @return
         */
        @Override
        public String defaultValue() {
            // Looks the user service up on every read, so the text follows the latest login result
            // rather than the one present when the page was built.
            WxUserLoginResult wxUserInfo = ModuleService.getService(IUserService.class).getWxUserInfo();
            if (wxUserInfo == null) {
                return StringDecoder.decode("");
            }
            // Two lines, an IP above a city name; if either getter returns null, string
            // concatenation prints it as null.
            return wxUserInfo.getCurrentIp() + "\n" + wxUserInfo.getCurrentCity();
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

    /**
     * Shows the activation record's nature-channel flag.
     */
    public static class NatureChannelCopy implements DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {
        public final DeviceActivateBean deviceActivateBean;

        public NatureChannelCopy(DeviceActivateBean deviceActivateBean) {
            this.deviceActivateBean = deviceActivateBean;
        }

        /**
         * 默认值
         *
         * @return
         */
        @Override
        public String defaultValue() {
            // String.valueOf turns the flag into its text form, true or false.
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

    /**
     * Shows the activation record's activity channel.
     */
    public static class ActivityChannelCopy implements DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {


        public final DeviceActivateBean deviceActivateBean;

        public ActivityChannelCopy(DeviceActivateBean deviceActivateBean) {
            this.deviceActivateBean = deviceActivateBean;
        }

        /**
         * 默认值
         *
         * @return
         */
        @Override
        public String defaultValue() {
            // Returns the field as it is, so a null channel in a bean that is present reaches the
            // item as null rather than as the placeholder.
            return deviceActivateBean == null ? StringDecoder.decode("") : deviceActivateBean.activityChannel;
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

    /**
     * Shows the activation record's winning-idea field.
     */
    public static class WinningIdeaCopy implements DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy {
        public final DeviceActivateBean deviceActivateBean;

        public WinningIdeaCopy(DeviceActivateBean deviceActivateBean) {
            this.deviceActivateBean = deviceActivateBean;
        }

        /**
         * 默认值
         *
         * @return
         */
        @Override
        public String defaultValue() {
            // Returns the field as it is, so a null value in a bean that is present is passed
            // through unchanged rather than replaced by the placeholder.
            return deviceActivateBean == null ? StringDecoder.decode("") : deviceActivateBean.winningIdea;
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
}
