/*
 * Declares a content module that offers both info and video loading plus an app-log switch. Its
 * nested DefaultModule logs each load request as not supported through ContentLog and keeps app
 * logging off, so callers get no content and no exception.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.InfoApi;
import com.xm.ark.content.base.module.api.VideoApi;
import com.xm.ark.content.base.video.VideoParams;

import unnamed.StringDecoder;

public interface ICsjModule extends IContentModule, InfoApi, VideoApi {

    boolean appLogEnable();

    final class DefaultModule extends BaseDefaultModule implements ICsjModule {
        @Override
        public void loadInfo(Context context, InfoParams params, ContentConfig config) {
            ContentLog.notSupport(StringDecoder.DECODE(""));
        }

        @Override
        public void loadVideo(Activity activity, VideoParams params, ContentConfig config) {
            // Logs the decoded message and returns; the activity and params are not touched.
            ContentLog.notSupport(StringDecoder.DECODE(""));
        }

        @Override
        public boolean appLogEnable() {
            // Fixed at false, so app logging stays off whenever this default is the module in use.
            return false;
        }

    }
}
