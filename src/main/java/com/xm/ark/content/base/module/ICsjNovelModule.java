/*
 * Declares a novel-loading content module with an app-log switch. Its DefaultModule logs loadNovel
 * as not supported and reports app logging as disabled.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.NovelApi;
import com.xm.ark.content.base.novel.NovelParams;

import unnamed.StringDecoder;

public interface ICsjNovelModule extends IContentModule, NovelApi {

    boolean appLogEnable();

    final class DefaultModule extends BaseDefaultModule implements ICsjNovelModule {

        @Override
        public void loadNovel(Activity activity, NovelParams params, ContentConfig config) {
            ContentLog.notSupport(StringDecoder.DECODE(""));
        }

        @Override
        public boolean appLogEnable() {
            // Always false here, so app logging is never turned on by this default.
            return false;
        }

    }
}
