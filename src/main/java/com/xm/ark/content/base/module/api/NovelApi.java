/*
 * Entry point that opens novel content in an Activity from the given params and backend config.
 */
package com.xm.ark.content.base.module.api;

import android.app.Activity;

import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.novel.NovelParams;

/**
 * 小说能力
 */
public interface NovelApi {

    void loadNovel(Activity activity, NovelParams params, ContentConfig config);
}
