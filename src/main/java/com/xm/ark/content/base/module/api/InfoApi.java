/*
 * Entry point that loads news content for the given params and backend config; no result is
 * returned from the call.
 */
package com.xm.ark.content.base.module.api;

import android.content.Context;

import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;

/**
 * 资讯能力
 */
public interface InfoApi {

    void loadInfo(Context context, InfoParams params, ContentConfig config);
}
