/*
 * Declares the Ali login authorization call of a module service, plus a nested EmptyService that
 * only writes a warning with a null tag and leaves the callback uncalled.
 */
package com.xm.ark.base.services;

import android.app.Activity;

import androidx.annotation.Keep;

import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.StringDecoder;

@Keep
public interface IAliLoginService extends IModuleService {
    void callAliLoginAuthorize(Activity activity, IAliCallback callback);

    @Keep
    final class EmptyService extends BaseModuleService implements IAliLoginService {

        /**
         * Public, so other classes can read the same warning text this class logs.
         */
        public static final String ERROR_MSG = StringDecoder.decode("");

        @Override
        public void callAliLoginAuthorize(Activity activity, IAliCallback callback) {
            LogUtils.logw(null, ERROR_MSG);
        }
    }
}
