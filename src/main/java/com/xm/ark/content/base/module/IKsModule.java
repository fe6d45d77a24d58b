/*
 * Declares a video-loading content module; its DefaultModule logs loadVideo as not supported and
 * does nothing else.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.VideoApi;
import com.xm.ark.content.base.video.VideoParams;

import unnamed.StringDecoder;

public interface IKsModule extends IContentModule, VideoApi {


    final class DefaultModule extends BaseDefaultModule implements IKsModule {

        @Override
        public void loadVideo(Activity activity, VideoParams params, ContentConfig config) {
            // Logs the decoded message; no video is loaded.
            ContentLog.notSupport(StringDecoder.DECODE(""));
        }

    }
}
