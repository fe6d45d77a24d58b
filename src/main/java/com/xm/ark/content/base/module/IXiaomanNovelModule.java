/*
 * Declares a novel-loading content module; its DefaultModule logs loadNovel as not supported and
 * does nothing else.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.NovelApi;
import com.xm.ark.content.base.novel.NovelParams;

import unnamed.StringDecoder;

public interface IXiaomanNovelModule extends IContentModule, NovelApi {


    final class DefaultModule extends BaseDefaultModule implements IXiaomanNovelModule {

        @Override
        public void loadNovel(Activity activity, NovelParams params, ContentConfig config) {
            // Logs the decoded message; no novel is loaded.
            ContentLog.notSupport(StringDecoder.DECODE(""));
        }
    }
}
