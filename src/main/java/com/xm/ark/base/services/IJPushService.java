/*
 * Declares push-messaging setup for a module service: initialization, binding and reading a
 * registration ID, a success notice, SDK version details and a detail activity class. EmptyService
 * logs at info level for most calls and returns null, or -1 for the version code, so callers must
 * handle missing values.
 */
package com.xm.ark.base.services;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.StringDecoder;

public interface IJPushService extends IModuleService {

    void initJPush(Context context, boolean isDebug);

    void bindingRegistrationID(String str);

    String getRegistrationID(Context context);


    void miPushSucceed(Context context);

    int getSDKVersionCode();

    String getSDKVersionName();

    Class<? extends Activity> getDetailActivity();

    @Keep
    final class EmptyService extends BaseModuleService implements IJPushService {

        private static final String ERROR_MSG = StringDecoder.decode("");
        private static final String TAG = StringDecoder.decode("");

        @Override
        public void initJPush(Context context, boolean isDebug) {
            LogUtils.logi(TAG, ERROR_MSG);
        }

        @Override
        public void bindingRegistrationID(String str) {
            LogUtils.logi(TAG, ERROR_MSG);
        }

        @Override
        public String getRegistrationID(Context context) {
            LogUtils.logi(TAG, ERROR_MSG);
            // Null stands for no registration ID, so callers must check before using it.
            return null;
        }

        @Override
        public void miPushSucceed(Context context) {
            LogUtils.logi(TAG, ERROR_MSG);
        }

        @Override
        public int getSDKVersionCode() {
            // -1 marks that no SDK version is available; the two version getters write no log.
            return -1;
        }

        @Override
        public String getSDKVersionName() {
            return null;
        }

        @Override
        public Class<? extends Activity> getDetailActivity() {
            LogUtils.logi(TAG, ERROR_MSG);
            // Null means no detail activity class, so a caller must check before building an
            // Intent with it.
            return null;
        }

    }

}
