/*
 * Declares a content module that also serves info feeds and can build an InfoLoader from a
 * context, params and config. Its nested DefaultModule does no real work: it hands back a plain
 * SimpleLoader and reports loadInfo as not supported.
 */
package com.xm.ark.content.base.module;

import android.content.Context;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.InfoApi;

import unnamed.StringDecoder;

public interface IBaiduModule extends IContentModule, InfoApi {

    InfoLoader createLoader(Context context, InfoParams params, ContentConfig config);

    final class DefaultModule extends BaseDefaultModule implements IBaiduModule {

        @Override
        public InfoLoader createLoader(Context context, InfoParams params, ContentConfig config) {
            return new InfoLoader.SimpleLoader();
        }

        @Override
        public void loadInfo(Context context, InfoParams params, ContentConfig config) {
            // Only logs a decoded message through ContentLog.notSupport and returns, so no info is
            // loaded.
            ContentLog.notSupport(StringDecoder.DECODE(""));
        }
    }
}
