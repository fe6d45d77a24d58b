/*
 * Entry point that opens video content in an Activity from the given params and backend config.
 */
package com.xm.ark.content.base.module.api;

import android.app.Activity;

import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.video.VideoParams;

/**
 * 视频能力
 */
public interface VideoApi {

    void loadVideo(Activity activity, VideoParams params, ContentConfig config);
}
